package app.library.mapper;

/** Generated mapper of module app.library.mapper, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
