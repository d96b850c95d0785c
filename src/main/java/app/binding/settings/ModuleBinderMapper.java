package app.binding.settings;

/** Generated mapper of module app.binding.settings, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
