package app.base.extra;

/** Generated mapper of module app.base.extra, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
