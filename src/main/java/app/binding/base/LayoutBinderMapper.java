package app.binding.base;

/** Generated mapper of module app.binding.base, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
