package app.widgets.shared.binding.list;

/** Generated mapper of module app.widgets.shared.binding.list, which has no data-binding layouts of its own. */
public class ListWidgetsBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
