package app.base.text.main.main;

/** Generated mapper of module app.base.text.main.main, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
