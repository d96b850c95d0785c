package app.module.mapper;

/** Generated mapper of module app.module.mapper, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
