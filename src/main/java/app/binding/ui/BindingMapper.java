package app.binding.ui;

/** Generated mapper of module app.binding.ui, which has no data-binding layouts of its own. */
public class BindingMapper extends app.binding.core.ModuleDataBinderMapper {
}
