package app.common.kit;

/** Generated mapper of module app.common.kit, which has no data-binding layouts of its own. */
public class KitBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
