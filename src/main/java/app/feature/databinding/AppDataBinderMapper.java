package app.feature.databinding;

/** Generated mapper of module app.feature.databinding, which has no data-binding layouts of its own. */
public class AppDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
