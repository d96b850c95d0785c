package app.plugin.main;

/** Generated mapper of module app.plugin.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
