// Stand-in for the TNC (network config) SDK's request bean.
package com.bytedance.sdk.adtnc.sdk.bean;

public class TNCRequest {
}
