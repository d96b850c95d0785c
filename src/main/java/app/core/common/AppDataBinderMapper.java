package app.core.common;

/** Generated mapper of module app.core.common, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
