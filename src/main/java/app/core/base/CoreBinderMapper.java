package app.core.base;

/** Generated mapper of module app.core.base, which has no data-binding layouts of its own. */
public class CoreBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
