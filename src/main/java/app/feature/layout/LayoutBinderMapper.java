package app.feature.layout;

/** Generated mapper of module app.feature.layout, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
