package app.view.databinding.shared;

/** Generated mapper of module app.view.databinding.shared, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
