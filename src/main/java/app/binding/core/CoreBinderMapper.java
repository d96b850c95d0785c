package app.binding.core;

/** Generated mapper of module app.binding.core, which has no data-binding layouts of its own. */
public class CoreBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
