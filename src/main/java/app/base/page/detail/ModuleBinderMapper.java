package app.base.page.detail;

/** Generated mapper of module app.base.page.detail, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
