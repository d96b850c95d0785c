package app.binding.impl;

/** Generated mapper of module app.binding.impl, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
