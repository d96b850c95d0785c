package app.main.library.common.ui;

/** Generated mapper of module app.main.library.common.ui, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends app.binding.core.ModuleDataBinderMapper {
}
