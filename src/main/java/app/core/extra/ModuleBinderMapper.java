package app.core.extra;

/** Generated mapper of module app.core.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
