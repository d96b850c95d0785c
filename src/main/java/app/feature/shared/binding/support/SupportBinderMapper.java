package app.feature.shared.binding.support;

/** Generated mapper of module app.feature.shared.binding.support, which has no data-binding layouts of its own. */
public class SupportBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
