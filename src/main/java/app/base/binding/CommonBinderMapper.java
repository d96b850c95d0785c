package app.base.binding;

/** Generated mapper of module app.base.binding, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
