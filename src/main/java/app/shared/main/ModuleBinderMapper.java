package app.shared.main;

/** Generated mapper of module app.shared.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
