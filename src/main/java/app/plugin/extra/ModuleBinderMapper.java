package app.plugin.extra;

/** Generated mapper of module app.plugin.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
