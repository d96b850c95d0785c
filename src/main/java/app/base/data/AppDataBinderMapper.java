package app.base.data;

/** Generated mapper of module app.base.data, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
