package app.base.main;

/** Generated mapper of module app.base.main, which has no data-binding layouts of its own. */
public class BindingMapper extends app.binding.core.ModuleDataBinderMapper {
}
