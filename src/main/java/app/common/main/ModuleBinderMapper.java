package app.common.main;

/** Generated mapper of module app.common.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
