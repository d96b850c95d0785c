package app.generated.modules.primary;

/** Generated mapper of module app.generated.modules.primary, which has no data-binding layouts of its own. */
public class GeneratedDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
