package app.binding.mapper3;

/** Generated mapper of module app.binding.mapper3, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
