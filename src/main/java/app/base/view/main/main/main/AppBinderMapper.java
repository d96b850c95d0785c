package app.base.view.main.main.main;

/** Generated mapper of module app.base.view.main.main.main, which has no data-binding layouts of its own. */
public class AppBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
