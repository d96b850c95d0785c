package app.base.list;

/** Generated mapper of module app.base.list, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
