package app.feature.core;

/** Generated mapper of module app.feature.core, which has no data-binding layouts of its own. */
public class FeatureBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
