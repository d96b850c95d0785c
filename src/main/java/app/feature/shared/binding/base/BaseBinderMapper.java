package app.feature.shared.binding.base;

/** Generated mapper of module app.feature.shared.binding.base, which has no data-binding layouts of its own. */
public class BaseBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
