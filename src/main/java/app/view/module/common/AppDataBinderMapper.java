package app.view.module.common;

/** Generated mapper of module app.view.module.common, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
