package app.component.view.impl.extra;

/** Generated mapper of module app.component.view.impl.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
