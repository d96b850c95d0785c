package app.monitor.module.view;

/** Generated mapper of module app.monitor.module.view, which has no data-binding layouts of its own. */
public class ViewBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
