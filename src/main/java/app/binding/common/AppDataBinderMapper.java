package app.binding.common;

/** Generated mapper of module app.binding.common, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
