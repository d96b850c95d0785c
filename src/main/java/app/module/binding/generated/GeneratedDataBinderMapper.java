package app.module.binding.generated;

/** Generated mapper of module app.module.binding.generated, which has no data-binding layouts of its own. */
public class GeneratedDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
