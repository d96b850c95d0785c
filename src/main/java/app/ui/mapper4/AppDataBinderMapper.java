package app.ui.mapper4;

/** Generated mapper of module app.ui.mapper4, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
