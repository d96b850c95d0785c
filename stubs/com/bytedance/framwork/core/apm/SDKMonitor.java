// Stand-in for the APM monitor: reports are dropped.
package com.bytedance.framwork.core.apm;

import java.util.Map;

public class SDKMonitor {
    public void monitorService(Object serviceName, Object status, Object extraInfo, Object metrics, Object category, Object dimensions, Object extraLog) {}
    public void monitorCommonLogInternal(Object category, Object data, long timestamp) {}
    public void monitorApiError(Object url, Object domain, Object statusCode, Object duration, Object body, Object extraLog, Object extraMeta) {}
    public void monitorSLA(Object url, Object domain, Object statusCode, Object duration, Object body, Object extraLog, Object extraMeta) {}
    public void monitorEvent(String serviceName, Map<String, String> tags, Map<String, Double> timings) {}

    public interface IGetExtendParams {
        Map<String, String> getCommonParams();
        String getSessionId();
    }
}
