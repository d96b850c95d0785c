package app.monitor.core.main;

/** Generated mapper of module app.monitor.core.main, which has no data-binding layouts of its own. */
public class MonitorBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
