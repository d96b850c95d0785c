package app.databinding.core;

/** Generated mapper of module app.databinding.core, which has no data-binding layouts of its own. */
public class CoreDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
