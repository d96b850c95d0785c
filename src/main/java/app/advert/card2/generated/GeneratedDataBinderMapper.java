package app.advert.card2.generated;

/** Generated mapper of module app.advert.card2.generated, which has no data-binding layouts of its own. */
public class GeneratedDataBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
