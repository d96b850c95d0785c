package app.base.state;

/** Generated mapper of module app.base.state, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
