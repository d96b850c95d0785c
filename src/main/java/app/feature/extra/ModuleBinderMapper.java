package app.feature.extra;

/** Generated mapper of module app.feature.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
