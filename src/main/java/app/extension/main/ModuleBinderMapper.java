package app.extension.main;

/** Generated mapper of module app.extension.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
