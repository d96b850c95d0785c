package app.binding.extra;

/** Generated mapper of module app.binding.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
