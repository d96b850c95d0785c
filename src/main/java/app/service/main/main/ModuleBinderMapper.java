package app.service.main.main;

/** Generated mapper of module app.service.main.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
