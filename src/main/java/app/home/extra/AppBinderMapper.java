package app.home.extra;

/** Generated mapper of module app.home.extra, which has no data-binding layouts of its own. */
public class AppBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
