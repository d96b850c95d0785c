/*
 * Answers whether a listener's own class declares particular callback methods. It caches each
 * answer in a static map keyed by the class name, method name and parameter type names, so
 * reflection runs only once per key.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询回调对象是否声明了特殊回调方法
 */
public class ReflectUtil {
    public static final Map<String, Boolean> methodCache = new HashMap<>();

    public static boolean hasOnRenderFail(Object listener) {
        if (listener == null) {
            return false;
        }
        // Only the runtime class of the listener is checked. A method it inherits from a
        // superclass does not count.
        return hasMethod(listener.getClass(), "onRenderFail");
    }

    public static boolean hasOnRenderSuccess(Object listener) {
        if (listener == null) {
            return false;
        }
        return hasMethod(listener.getClass(), "onRenderSuccess");
    }

    public static boolean hasMethod(Class containerClass, String methodName, Class<?>... parameterTypes) {
        String key;
        if (containerClass == null) {
            key = "";
        } else {
            StringBuilder sb = new StringBuilder();
            // For example, class Foo, method bar and one int parameter give the key "Foo#bar_int".
            sb.append(containerClass.getName()).append("#").append(methodName);
            for (Class<?> paramType : parameterTypes) {
                sb.append("_").append(paramType.getName());
            }
            key = sb.toString();
        }
        Boolean value = methodCache.get(key);
        if (value == null) {
            try {
                // getDeclaredMethod finds methods of any visibility, but only those declared
                // directly on this class.
                containerClass.getDeclaredMethod(methodName, parameterTypes);
                methodCache.put(key, true);
                return true;
            } catch (NoSuchMethodException e) {
                methodCache.put(key, false);
            }
            // 到达此处，说明上述catch成立
            return false;
        } else {
            return Boolean.TRUE.equals(value);
        }
    }
}
