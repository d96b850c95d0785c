package app.base.settings;

/** Generated mapper of module app.base.settings, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
