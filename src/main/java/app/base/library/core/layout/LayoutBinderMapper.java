package app.base.library.core.layout;

/** Generated mapper of module app.base.library.core.layout, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
