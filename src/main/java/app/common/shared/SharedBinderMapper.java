package app.common.shared;

/** Generated mapper of module app.common.shared, which has no data-binding layouts of its own. */
public class SharedBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
