package app.databinding.main;

/** Generated mapper of module app.databinding.main, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
