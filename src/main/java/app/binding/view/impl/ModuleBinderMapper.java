package app.binding.view.impl;

/** Generated mapper of module app.binding.view.impl, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
