package app.binding.base.mapper.layout;

/** Generated mapper of module app.binding.base.mapper.layout, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
