package app.binding.base.mapper.core;

/** Generated mapper of module app.binding.base.mapper.core, which has no data-binding layouts of its own. */
public class BaseBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
