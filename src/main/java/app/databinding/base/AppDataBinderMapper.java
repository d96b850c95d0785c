package app.databinding.base;

/** Generated mapper of module app.databinding.base, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
