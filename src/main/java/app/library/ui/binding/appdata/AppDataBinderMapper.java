package app.library.ui.binding.appdata;

/** Generated mapper of module app.library.ui.binding.appdata, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
