package app.module.base;

/** Generated mapper of module app.module.base, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
