package app.component.shared.host;

/** Generated mapper of module app.component.shared.host, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
