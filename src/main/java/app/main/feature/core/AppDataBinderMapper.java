package app.main.feature.core;

/** Generated mapper of module app.main.feature.core, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
