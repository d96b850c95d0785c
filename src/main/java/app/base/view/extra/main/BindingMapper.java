package app.base.view.extra.main;

/** Generated mapper of module app.base.view.extra.main, which has no data-binding layouts of its own. */
public class BindingMapper extends app.binding.core.ModuleDataBinderMapper {
}
