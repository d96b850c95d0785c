package app.common.support;

/** Generated mapper of module app.common.support, which has no data-binding layouts of its own. */
public class SupportBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
