package app.base.transform;

/** Generated mapper of module app.base.transform, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
