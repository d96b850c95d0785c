package app.advert.card3.generated;

/** Generated mapper of module app.advert.card3.generated, which has no data-binding layouts of its own. */
public class GeneratedDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
