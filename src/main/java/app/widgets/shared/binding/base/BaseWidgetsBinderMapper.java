package app.widgets.shared.binding.base;

/** Generated mapper of module app.widgets.shared.binding.base, which has no data-binding layouts of its own. */
public class BaseWidgetsBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
