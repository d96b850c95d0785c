package app.feature.home;

/** Generated mapper of module app.feature.home, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends app.binding.core.ModuleDataBinderMapper {
}
