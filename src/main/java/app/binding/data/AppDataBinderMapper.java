package app.binding.data;

/** Generated mapper of module app.binding.data, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
