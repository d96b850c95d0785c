package app.home.main.main.extra;

/** Generated mapper of module app.home.main.main.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
