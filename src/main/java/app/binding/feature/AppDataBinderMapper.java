package app.binding.feature;

/** Generated mapper of module app.binding.feature, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
