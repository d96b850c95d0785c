package app.library.ui.binding.widget;

/** Generated mapper of module app.library.ui.binding.widget, which has no data-binding layouts of its own. */
public class WidgetBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
