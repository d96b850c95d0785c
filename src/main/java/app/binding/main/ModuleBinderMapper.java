package app.binding.main;

/** Generated mapper of module app.binding.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
