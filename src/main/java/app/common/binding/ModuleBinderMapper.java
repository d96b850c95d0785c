package app.common.binding;

/** Generated mapper of module app.common.binding, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
