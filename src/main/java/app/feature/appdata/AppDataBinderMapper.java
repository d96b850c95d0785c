package app.feature.appdata;

/** Generated mapper of module app.feature.appdata, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
