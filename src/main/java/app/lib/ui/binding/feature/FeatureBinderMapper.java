package app.lib.ui.binding.feature;

/** Generated mapper of module app.lib.ui.binding.feature, which has no data-binding layouts of its own. */
public class FeatureBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
