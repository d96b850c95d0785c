package app.binding.mapper2;

/** Generated mapper of module app.binding.mapper2, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
