package app.ui.base;

/** Generated mapper of module app.ui.base, which has no data-binding layouts of its own. */
public class LayoutDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
