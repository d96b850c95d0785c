package app.databinding.mapper4;

/** Generated mapper of module app.databinding.mapper4, which has no data-binding layouts of its own. */
public class BindingMapper4 extends app.binding.core.ModuleDataBinderMapper {
}
