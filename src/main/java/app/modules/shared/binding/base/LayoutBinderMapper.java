package app.modules.shared.binding.base;

/** Generated mapper of module app.modules.shared.binding.base, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
