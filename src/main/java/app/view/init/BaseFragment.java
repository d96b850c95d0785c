package app.view.init;

/** Generated mapper of module app.view.init, which has no data-binding layouts of its own. */
public class BaseFragment extends app.binding.core.ModuleDataBinderMapper {
}
