package app.widgets.shared.binding.dialog;

/** Generated mapper of module app.widgets.shared.binding.dialog, which has no data-binding layouts of its own. */
public class DialogWidgetsBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
