package app.advert.card5.generated;

/** Generated mapper of module app.advert.card5.generated, which has no data-binding layouts of its own. */
public class GeneratedDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
