package app.modules.shared.binding.extra;

/** Generated mapper of module app.modules.shared.binding.extra, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
