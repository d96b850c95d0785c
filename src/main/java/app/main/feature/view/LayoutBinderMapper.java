package app.main.feature.view;

/** Generated mapper of module app.main.feature.view, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
