// Stand-in for the content SDK's IDPDrawListener.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener extends IDPBaseListener {
}
