package app.view.module.mapper;

/** Generated mapper of module app.view.module.mapper, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
