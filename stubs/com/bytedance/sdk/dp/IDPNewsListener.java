// Stand-in for the content SDK's IDPNewsListener.
package com.bytedance.sdk.dp;

public abstract class IDPNewsListener extends IDPBaseListener {
}
