package app.binding.layout;

/** Generated mapper of module app.binding.layout, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
