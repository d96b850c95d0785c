package app.item.common;

/** Generated mapper of module app.item.common, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
