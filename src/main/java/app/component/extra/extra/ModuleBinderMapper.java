package app.component.extra.extra;

/** Generated mapper of module app.component.extra.extra, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
