package app.generated.modules.secondary;

/** Generated mapper of module app.generated.modules.secondary, which has no data-binding layouts of its own. */
public class GeneratedBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
