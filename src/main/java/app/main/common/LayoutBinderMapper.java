package app.main.common;

/** Generated mapper of module app.main.common, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
