package app.feature.shared.binding.extension;

/** Generated mapper of module app.feature.shared.binding.extension, which has no data-binding layouts of its own. */
public class ExtensionBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
