package com.dorvaza;

/** Generated mapper of module com.dorvaza, which has no data-binding layouts of its own. */
public class ModuleBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
