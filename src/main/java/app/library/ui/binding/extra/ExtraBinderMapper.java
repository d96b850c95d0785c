package app.library.ui.binding.extra;

/** Generated mapper of module app.library.ui.binding.extra, which has no data-binding layouts of its own. */
public class ExtraBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
