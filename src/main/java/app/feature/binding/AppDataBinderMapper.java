package app.feature.binding;

/** Generated mapper of module app.feature.binding, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
