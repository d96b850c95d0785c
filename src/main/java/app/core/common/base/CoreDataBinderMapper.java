package app.core.common.base;

/** Generated mapper of module app.core.common.base, which has no data-binding layouts of its own. */
public class CoreDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
