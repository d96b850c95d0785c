// Stand-in for the applog SDK's data observer.
package com.bytedance.applog;

public interface IDataObserver {
}
