package app.binding.views;

/** Generated mapper of module app.binding.views, which has no data-binding layouts of its own. */
public class ViewBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
