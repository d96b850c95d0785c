package app.components.extra;

/** Generated mapper of module app.components.extra, which has no data-binding layouts of its own. */
public class ExtraComponentsBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
