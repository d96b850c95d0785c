package app.databinding.ui;

/** Generated mapper of module app.databinding.ui, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
