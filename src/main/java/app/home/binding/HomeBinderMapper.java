package app.home.binding;

/** Generated mapper of module app.home.binding, which has no data-binding layouts of its own. */
public class HomeBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
