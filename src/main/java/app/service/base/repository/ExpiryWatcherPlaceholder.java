package app.service.base.repository;

/** Generated mapper of module app.service.base.repository, which has no data-binding layouts of its own. */
public class ExpiryWatcherPlaceholder extends app.binding.core.ModuleDataBinderMapper {
}
