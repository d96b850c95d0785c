package app.library.databinding;

/** Generated mapper of module app.library.databinding, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
