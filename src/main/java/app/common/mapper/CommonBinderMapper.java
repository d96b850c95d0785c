package app.common.mapper;

/** Generated mapper of module app.common.mapper, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
