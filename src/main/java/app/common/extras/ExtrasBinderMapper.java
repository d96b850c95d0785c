package app.common.extras;

/** Generated mapper of module app.common.extras, which has no data-binding layouts of its own. */
public class ExtrasBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
