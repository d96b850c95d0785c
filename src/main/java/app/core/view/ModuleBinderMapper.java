package app.core.view;

/** Generated mapper of module app.core.view, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
