package app.common.item;

/** Generated mapper of module app.common.item, which has no data-binding layouts of its own. */
public class CommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
