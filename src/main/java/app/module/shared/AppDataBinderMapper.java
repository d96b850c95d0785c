package app.module.shared;

/** Generated mapper of module app.module.shared, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
