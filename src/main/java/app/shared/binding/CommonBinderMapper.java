package app.shared.binding;

/** Generated mapper of module app.shared.binding, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
