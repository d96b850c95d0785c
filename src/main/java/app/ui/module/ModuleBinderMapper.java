package app.ui.module;

/** Generated mapper of module app.ui.module, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
