package app.lib.ui.binding.layout;

/** Generated mapper of module app.lib.ui.binding.layout, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
