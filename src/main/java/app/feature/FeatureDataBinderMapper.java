package app.feature;

/** Generated mapper of module app.feature, which has no data-binding layouts of its own. */
public class FeatureDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
