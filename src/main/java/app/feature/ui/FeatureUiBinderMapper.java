package app.feature.ui;

/** Generated mapper of module app.feature.ui, which has no data-binding layouts of its own. */
public class FeatureUiBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
