package app.base.library.core.widget;

/** Generated mapper of module app.base.library.core.widget, which has no data-binding layouts of its own. */
public class WidgetBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
