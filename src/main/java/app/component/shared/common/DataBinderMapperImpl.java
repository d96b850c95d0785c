package app.component.shared.common;

/** Generated mapper of module app.component.shared.common, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends app.binding.core.ModuleDataBinderMapper {
}
