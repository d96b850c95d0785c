package app.monitor.core.view;

/** Generated mapper of module app.monitor.core.view, which has no data-binding layouts of its own. */
public class MonitorViewBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
