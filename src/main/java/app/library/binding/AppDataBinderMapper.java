package app.library.binding;

/** Generated mapper of module app.library.binding, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
