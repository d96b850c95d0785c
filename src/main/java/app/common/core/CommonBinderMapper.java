package app.common.core;

/** Generated mapper of module app.common.core, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
