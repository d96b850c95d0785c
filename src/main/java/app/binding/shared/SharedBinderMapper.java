package app.binding.shared;

/** Generated mapper of module app.binding.shared, which has no data-binding layouts of its own. */
public class SharedBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
