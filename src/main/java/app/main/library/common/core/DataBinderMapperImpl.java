package app.main.library.common.core;

/** Generated mapper of module app.main.library.common.core, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends app.binding.core.ModuleDataBinderMapper {
}
