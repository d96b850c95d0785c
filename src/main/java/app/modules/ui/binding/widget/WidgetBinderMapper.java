package app.modules.ui.binding.widget;

/** Generated mapper of module app.modules.ui.binding.widget, which has no data-binding layouts of its own. */
public class WidgetBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
