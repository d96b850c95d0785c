package app.components.widget;

/** Generated mapper of module app.components.widget, which has no data-binding layouts of its own. */
public class WidgetComponentsBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
