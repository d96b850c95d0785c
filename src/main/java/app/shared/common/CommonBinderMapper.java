package app.shared.common;

/** Generated mapper of module app.shared.common, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
