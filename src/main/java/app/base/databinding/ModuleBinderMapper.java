package app.base.databinding;

/** Generated mapper of module app.base.databinding, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
