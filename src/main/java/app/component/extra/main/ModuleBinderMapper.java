package app.component.extra.main;

/** Generated mapper of module app.component.extra.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
