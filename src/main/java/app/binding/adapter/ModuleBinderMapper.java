package app.binding.adapter;

/** Generated mapper of module app.binding.adapter, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
