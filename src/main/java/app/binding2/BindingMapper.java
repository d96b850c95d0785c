package app.binding2;

/** Generated mapper of module app.binding2, which has no data-binding layouts of its own. */
public class BindingMapper extends app.binding.core.ModuleDataBinderMapper {
}
