package app.base.page.transform;

/** Generated mapper of module app.base.page.transform, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
