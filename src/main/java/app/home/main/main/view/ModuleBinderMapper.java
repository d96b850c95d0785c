package app.home.main.main.view;

/** Generated mapper of module app.home.main.main.view, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
