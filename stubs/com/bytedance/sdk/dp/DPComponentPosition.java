// Stand-in for the content SDK's component position.
package com.bytedance.sdk.dp;

public enum DPComponentPosition { TAB1, TAB2, TAB3, HOME, OTHER }
