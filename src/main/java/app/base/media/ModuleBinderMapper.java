package app.base.media;

/** Generated mapper of module app.base.media, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
