package app.common.binding;

/** Generated mapper of module app.common.binding, which has no data-binding layouts of its own. */
public class CommonDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
