package app.core.widget;

/** Generated mapper of module app.core.widget, which has no data-binding layouts of its own. */
public class WidgetBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
