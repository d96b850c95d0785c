package app.feature.main;

/** Generated mapper of module app.feature.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
