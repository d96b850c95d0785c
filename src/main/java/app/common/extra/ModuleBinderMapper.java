package app.common.extra;

/** Generated mapper of module app.common.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
