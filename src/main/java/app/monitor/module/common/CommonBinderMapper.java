package app.monitor.module.common;

/** Generated mapper of module app.monitor.module.common, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
