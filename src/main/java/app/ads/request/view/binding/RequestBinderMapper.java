package app.ads.request.view.binding;

/** Generated mapper of module app.ads.request.view.binding, which has no data-binding layouts of its own. */
public class RequestBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
