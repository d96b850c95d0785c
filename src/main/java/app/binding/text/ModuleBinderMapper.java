package app.binding.text;

/** Generated mapper of module app.binding.text, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
