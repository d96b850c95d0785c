package app.base.page;

/** Generated mapper of module app.base.page, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
