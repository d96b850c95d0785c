package app.lib.ui.binding.base;

/** Generated mapper of module app.lib.ui.binding.base, which has no data-binding layouts of its own. */
public class BaseBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
