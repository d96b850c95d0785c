// Stand-in for the content SDK's draw role.
package com.bytedance.sdk.dp;

public enum DPRole { NONE, USER }
