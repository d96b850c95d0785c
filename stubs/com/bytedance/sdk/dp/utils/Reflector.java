// Stand-in for the content SDK's reflection helper (plain java.lang.reflect).
package com.bytedance.sdk.dp.utils;

import java.lang.reflect.Field;

public final class Reflector {
    private final Class<?> type;
    private Field field;

    private Reflector(Class<?> type) { this.type = type; }

    public static Reflector on(String name, boolean initialize, ClassLoader loader) throws DPReflectedException {
        try { return new Reflector(Class.forName(name, initialize, loader)); } catch (Throwable t) { throw new DPReflectedException(t); }
    }

    public Reflector field(String name) throws DPReflectedException {
        try { field = type.getDeclaredField(name); field.setAccessible(true); return this; } catch (Throwable t) { throw new DPReflectedException(t); }
    }

    @SuppressWarnings("unchecked")
    public <R> R get(Object target) throws DPReflectedException {
        try { return (R) field.get(target); } catch (Throwable t) { throw new DPReflectedException(t); }
    }

    public static class DPReflectedException extends Exception {
        public DPReflectedException(Throwable cause) { super(cause); }
    }
}
