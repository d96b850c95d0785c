package app.binding.legacy.ui.mapper;

/** Generated mapper of module app.binding.legacy.ui.mapper, which has no data-binding layouts of its own. */
public class LegacyBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
