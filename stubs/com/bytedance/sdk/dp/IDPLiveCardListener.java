// Stand-in for the content SDK's IDPLiveCardListener.
package com.bytedance.sdk.dp;

public abstract class IDPLiveCardListener extends IDPBaseListener {
}
