package app.binding.content.main;

/** Generated mapper of module app.binding.content.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
