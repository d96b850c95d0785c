// Stand-in for the TNC (network config) SDK's response bean.
package com.bytedance.sdk.adtnc.sdk.bean;

public class TNCResponse {
}
