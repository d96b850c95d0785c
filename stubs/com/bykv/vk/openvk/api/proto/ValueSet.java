// Stand-in for the Pangle (CSJ) SDK's com.bykv.vk.openvk.api.proto.ValueSet: the keyed value bag of its bridge.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    int size();
    boolean isEmpty();
    boolean containsKey(int key);
    int intValue(int key);
    long longValue(int key);
    float floatValue(int key);
    double doubleValue(int key);
    String stringValue(int key);
    boolean booleanValue(int key);
    Set<Integer> keys();
    int intValue(int key, int defaultValue);
    long longValue(int key, long defaultValue);
    float floatValue(int key, float defaultValue);
    String stringValue(int key, String defaultValue);
    boolean booleanValue(int key, boolean defaultValue);
    <T> T objectValue(int key, Class<T> clazz);
    <T> T[] arrayValue(int key, Class<T> clazz);
}
