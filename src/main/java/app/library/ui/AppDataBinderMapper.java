package app.library.ui;

/** Generated mapper of module app.library.ui, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
