package app.extension.view.text;

/** Generated mapper of module app.extension.view.text, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
