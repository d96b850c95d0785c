package app.monitor.core.common;

/** Generated mapper of module app.monitor.core.common, which has no data-binding layouts of its own. */
public class MonitorCommonBinderMapper extends app.binding.core.ModuleDataBinderMapper {
}
