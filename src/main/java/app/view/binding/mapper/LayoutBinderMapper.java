package app.view.binding.mapper;

/** Generated mapper of module app.view.binding.mapper, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
