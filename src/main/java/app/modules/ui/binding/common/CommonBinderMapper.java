package app.modules.ui.binding.common;

/** Generated mapper of module app.modules.ui.binding.common, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
