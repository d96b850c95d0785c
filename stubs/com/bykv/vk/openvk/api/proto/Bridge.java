// Stand-in for the Pangle (CSJ) SDK's com.bykv.vk.openvk.api.proto.Bridge: a keyed call into the SDK.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int key, ValueSet values, Class<T> returnType);
    ValueSet values();
}
