/*
 * Buffers service checks, common log entries and API events in three size-capped queues, each
 * locked separately, and forwards them to an SDKMonitor. Callers enqueue through the add methods.
 * A flush runs one background task that drains each queue and routes each entry through the
 * matching send method.
 */
package app.monitor.data;

import android.text.TextUtils;

import app.monitor.executor.TaskExecutor;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.LinkedList;

public class EventBuffer {

   public final LinkedList<BaseCheck> serviceEvents = new LinkedList<>();
   public final LinkedList<CommonLogEntry> commonLogEvents = new LinkedList<>();
   public final LinkedList<ApiEvent> apiEvents = new LinkedList<>();
   /**
    * The size is checked before each add, so a queue settles at maxSize plus one: with 200, the
    * 202nd add drops the oldest entry and leaves 201.
    */
   public int maxSize = 200;
   /**
    * Set by the first flush call and never cleared here, so later flush calls return without
    * scheduling anything.
    */
   public boolean flushScheduled;

   /**
    * Skips null checks and checks without a service name; otherwise every BaseCheck field is
    * passed to monitorService unchanged.
    */
   public final void sendServiceEvent(SDKMonitor sdkMonitor, BaseCheck check) {
      if (check != null && !TextUtils.isEmpty(check.serviceName)) {
         sdkMonitor.monitorService(check.serviceName, check.status, check.extraInfo, check.metrics, check.category, check.dimensions, check.extraLog);
      }
   }

   public void addServiceEvent(BaseCheck check) {
      if (check != null) {
         synchronized (serviceEvents) {
            // drop the oldest entry once the buffer is full
            if (serviceEvents.size() > maxSize) {
               serviceEvents.poll();
            }
            serviceEvents.add(check);
         }
      }
   }

   public void addApiEvent(ApiEvent apiEvent) {
      if (apiEvent != null) {
         synchronized (apiEvents) {
            if (apiEvents.size() > maxSize) {
               apiEvents.poll();
            }
            apiEvents.add(apiEvent);
         }
      }
   }

   public void addCommonLogEvent(CommonLogEntry entry) {
      if (entry != null) {
         synchronized (commonLogEvents) {
            if (commonLogEvents.size() > maxSize) {
               commonLogEvents.poll();
            }
            commonLogEvents.add(entry);
         }
      }
   }

   // Sends all buffered events once, on a background task.
   public void flush(final SDKMonitor monitor) {
      if (flushScheduled) return;
      flushScheduled = true;
      // Each queue is copied and cleared while its lock is held, then sent from the copy outside
      // the lock, so add calls are not blocked by SDK work; service events drain first, then
      // common logs, then API events.
      TaskExecutor.getInstance().execute(new Runnable() {
         @Override public void run() {
            // Any Throwable ends the pass silently, and entries already copied out but not yet
            // sent are not put back.
            try {
               LinkedList<BaseCheck> serviceCopy;
               synchronized (serviceEvents) {
                  serviceCopy = new LinkedList<>(serviceEvents);
                  serviceEvents.clear();
               }
               for (BaseCheck check : serviceCopy) {
                  sendServiceEvent(monitor, check);
               }
               LinkedList<CommonLogEntry> commonLogCopy;
               synchronized (commonLogEvents) {
                  commonLogCopy = new LinkedList<>(commonLogEvents);
                  commonLogEvents.clear();
               }
               for (CommonLogEntry entry : commonLogCopy) {
                  sendCommonLogEvent(monitor, entry);
               }
               LinkedList<ApiEvent> apiCopy;
               synchronized (apiEvents) {
                  apiCopy = new LinkedList<>(apiEvents);
                  apiEvents.clear();
               }
               for (ApiEvent apiEvent : apiCopy) {
                  sendApiEvent(monitor, apiEvent);
               }
            } catch (Throwable ignore) {
            }
         }
      });
   }

   public final void sendCommonLogEvent(SDKMonitor sdkMonitor, CommonLogEntry entry) {
      if (entry != null) {
         sdkMonitor.monitorCommonLogInternal(entry.category, entry.data, entry.timestamp);
      }
   }

   /**
    * Routes by type: "api_error" goes to monitorApiError and "api_all" goes to monitorSLA; null
    * events, empty types and any other type send nothing.
    */
   public final void sendApiEvent(SDKMonitor sdkMonitor, ApiEvent apiEvent) {
      if (apiEvent == null || TextUtils.isEmpty(apiEvent.type)) {
         return;
      }
      if (apiEvent.type.equals("api_error")) {
         sdkMonitor.monitorApiError(apiEvent.url, apiEvent.domain, apiEvent.statusCode, apiEvent.duration,
                 apiEvent.responseBody, apiEvent.extraLog, apiEvent.extraMeta);
      } else if (apiEvent.type.equals("api_all")) {
         sdkMonitor.monitorSLA(apiEvent.url, apiEvent.domain, apiEvent.statusCode, apiEvent.duration, apiEvent.responseBody,
                 apiEvent.extraLog, apiEvent.extraMeta);
      }
   }

}
