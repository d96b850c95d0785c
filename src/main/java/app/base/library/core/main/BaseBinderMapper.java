package app.base.library.core.main;

/** Generated mapper of module app.base.library.core.main, which has no data-binding layouts of its own. */
public class BaseBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
