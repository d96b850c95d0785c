package app.module.binding.appdata;

/** Generated mapper of module app.module.binding.appdata, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
