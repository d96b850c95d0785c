package app.databinding.mapper;

/** Generated mapper of module app.databinding.mapper, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
