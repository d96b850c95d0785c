package app.binding.base.mapper.data;

/** Generated mapper of module app.binding.base.mapper.data, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
