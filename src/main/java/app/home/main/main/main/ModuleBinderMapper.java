package app.home.main.main.main;

/** Generated mapper of module app.home.main.main.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
