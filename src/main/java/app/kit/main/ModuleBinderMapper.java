package app.kit.main;

/** Generated mapper of module app.kit.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
