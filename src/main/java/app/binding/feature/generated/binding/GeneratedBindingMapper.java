package app.binding.feature.generated.binding;

/** Generated mapper of module app.binding.feature.generated.binding, which has no data-binding layouts of its own. */
public class GeneratedBindingMapper extends app.binding.core.ModuleDataBinderMapper {
}
