package app.main.lib.common.binding;

/** Generated mapper of module app.main.lib.common.binding, which has no data-binding layouts of its own. */
public class LayoutBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
