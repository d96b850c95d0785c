package app.modules.shared.binding.expiry;

/** Generated mapper of module app.modules.shared.binding.expiry, which has no data-binding layouts of its own. */
public class FeatureMapperOne extends app.binding.core.ModuleDataBinderMapper {
}
