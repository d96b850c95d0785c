// Stand-in for the applog SDK's OAID observer.
package com.bytedance.applog;

public interface IOaidObserver {
}
