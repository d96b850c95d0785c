package app.modules.ui.binding.base;

/** Generated mapper of module app.modules.ui.binding.base, which has no data-binding layouts of its own. */
public class BaseBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
