package app.service.base.binding;

/** Generated mapper of module app.service.base.binding, which has no data-binding layouts of its own. */
public class ServiceBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
