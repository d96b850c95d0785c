package app.advert.card.generated;

/** Generated mapper of module app.advert.card.generated, which has no data-binding layouts of its own. */
public class GeneratedDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
