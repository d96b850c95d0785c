package app.components.core;

/** Generated mapper of module app.components.core, which has no data-binding layouts of its own. */
public class CoreComponentsBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
