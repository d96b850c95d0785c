// Stand-in for the Pangle (CSJ) SDK's com.bykv.vk.openvk.api.proto.Result: a bridge call's outcome.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();
    int code();
    String message();
    ValueSet values();
}
