/*
 * Assembles ValueSet instances that map int keys to boxed values in a SparseArray, optionally
 * layered over a parent ValueSet that answers keys missing locally. The typed put methods fill the
 * array, and build() hands that same array, not a copy, to ValueSetImpl, so later puts on the
 * builder show through an already built set. Typed getters fall back to the parent on a missing
 * key and unwrap ValueGetter entries at read time. They return the default unless the stored type
 * matches exactly. EmptyBridge answers calls with zero-like defaults and exposes EMPTY_VALUES.
 */
package app.bridge.values;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

  /**
   * A shared empty set with no parent; the capacity of 0 only sizes the initial backing array.
   */
  public static final ValueSet EMPTY_VALUES = withCapacity(0).build();
  public static final Bridge EMPTY_BRIDGE = new EmptyBridge();
  public final SparseArray<Object> values;
  /**
   * Given to each set built from this builder as its fallback for keys that are absent locally.
   */
  public ValueSet parent;

  public ValueSetBuilder(@NonNull SparseArray<Object> values) {
    this.values = values;
  }

  public ValueSetBuilder(@NonNull SparseArray<Object> values, @Nullable ValueSet parent) {
    this.values = values;
    this.parent = parent;
  }

  public static ValueSetBuilder create() {
    return new ValueSetBuilder(new SparseArray<>());
  }

  public static ValueSetBuilder of(@Nullable ValueSet parent) {
    return new ValueSetBuilder(new SparseArray<>(), parent);
  }

  public static ValueSetBuilder withCapacity(int capacity) {
    return new ValueSetBuilder(new SparseArray<>(capacity));
  }

  public ValueSetBuilder putInt(int key, int value) {
    values.put(key, value);
    return this;
  }

  public ValueSetBuilder putLong(int key, long value) {
    values.put(key, value);
    return this;
  }

  public ValueSetBuilder putFloat(int key, float value) {
    values.put(key, value);
    return this;
  }

  public ValueSetBuilder putDouble(int key, double value) {
    values.put(key, value);
    return this;
  }

  public ValueSetBuilder putString(int key, String value) {
    values.put(key, value);
    return this;
  }

  public ValueSetBuilder putBoolean(int key, boolean value) {
    values.put(key, value);
    return this;
  }

  public ValueSetBuilder putObject(int key, Object value) {
    values.put(key, value);
    return this;
  }

  public @NonNull ValueSet build() {
    return new ValueSetImpl(values, parent);
  }

  public static final class ValueSetImpl implements ValueSet {

    public final SparseArray<Object> values;
    public @Nullable ValueSet parent;
    /**
     * A value of -1 means the size has not been counted yet; keys() stores the count as a side
     * effect.
     */
    public int cachedSize = -1;

    public ValueSetImpl(
      @NonNull SparseArray<Object> data, @Nullable ValueSet parent) {
      this.values = data;
      this.parent = parent;
    }

    @Override
    public int size() {
      // Counts the union of local and parent keys: local keys {1,2} with parent keys {2,3} give
      // {1,2,3}, so the size is 3, not 4.
      if (cachedSize < 0) {
        keys();
      }
      return cachedSize;
    }

    @Override
    public boolean isEmpty() {
      return size() <= 0;
    }

    @Override
    public boolean containsKey(int key) {
      int index = values.indexOfKey(key);
      // A key counts as present if this set or any set up the parent chain holds it.
      if (index < 0 && parent != null) {
        return parent.containsKey(key);
      }
      return index >= 0;
    }

    @Override
    public int intValue(int key) {
      return intValue(key, 0);
    }

    @Override
    public long longValue(int key) {
      return longValue(key, 0L);
    }

    @Override
    public float floatValue(int key) {
      return floatValue(key, 0F);
    }

    @Override
    public double doubleValue(int key) {
      // This getter passes no default to the parent, and a type mismatch yields 0. For example,
      // putInt(5, 3) followed by doubleValue(5) returns 0, because an Integer is not widened.
      Object value = values.get(key);
      // SparseArray.get returns null both for an absent key and for a stored null, so putString(k,
      // null) also falls through to the parent. A present value of the wrong type does not consult
      // the parent.
      if (value == null && parent != null) {
        return parent.doubleValue(key);
      }
      // A ValueGetter is evaluated on every read, so the value it returns can differ between
      // calls.
      if (value instanceof ValueGetter) {
        value = ((ValueGetter) value).get();
      }
      if (value instanceof Double) {
        return (double) value;
      }
      return 0;
    }

    @Override
    public String stringValue(int key) {
      return stringValue(key, null);
    }

    @Override
    public boolean booleanValue(int key) {
      return booleanValue(key, false);
    }

    @Override
    public Set<Integer> keys() {
      int count = values.size();
      // The HashSet drops keys that appear both locally and in the parent.
      Set<Integer> keys = new HashSet<>();
      for (int i = 0; i < count; i++) {
        keys.add(values.keyAt(i));
      }
      if (parent != null) {
        keys.addAll(parent.keys());
      }
      cachedSize = keys.size();
      return keys;
    }

    @Override
    public int intValue(int key, int defaultValue) {
      // Only an exact Integer matches: after putLong(1, 5L), intValue(1, 7) returns 7, and a
      // Boolean or String under the key also yields the default.
      Object value = values.get(key);
      if (value == null && parent != null) {
        return parent.intValue(key, defaultValue);
      }
      if (value instanceof ValueGetter) {
        value = ((ValueGetter) value).get();
      }
      if (value instanceof Integer) {
        return (int) value;
      }
      return defaultValue;
    }

    @Override
    public long longValue(int key, long defaultValue) {
      Object value = values.get(key);
      if (value == null && parent != null) {
        return parent.longValue(key, defaultValue);
      }
      if (value instanceof ValueGetter) {
        value = ((ValueGetter) value).get();
      }
      if (value instanceof Long) {
        return (long) value;
      }
      return defaultValue;
    }

    @Override
    public float floatValue(int key, float defaultValue) {
      Object value = values.get(key);
      if (value == null && parent != null) {
        return parent.floatValue(key, defaultValue);
      }
      if (value instanceof ValueGetter) {
        value = ((ValueGetter) value).get();
      }
      if (value instanceof Float) {
        return (float) value;
      }
      return defaultValue;
    }

    @Override
    public String stringValue(int key, String defaultValue) {
      Object value = values.get(key);
      if (value == null && parent != null) {
        return parent.stringValue(key, defaultValue);
      }
      if (value instanceof ValueGetter) {
        value = ((ValueGetter) value).get();
      }
      // The value is already a String, so toString() returns the same object.
      if (value instanceof String) {
        return value.toString();
      }
      return defaultValue;
    }

    @Override
    public boolean booleanValue(int key, boolean defaultValue) {
      Object value = values.get(key);
      if (value == null && parent != null) {
        return parent.booleanValue(key, defaultValue);
      }
      if (value instanceof ValueGetter) {
        value = ((ValueGetter) value).get();
      }
      if (value instanceof Boolean) {
        return (boolean) value;
      }
      return defaultValue;
    }

    @Override
    public <T> T objectValue(int key, @NonNull Class<T> clazz) {
      Object value = values.get(key);
      // Returns null instead of a default when the key is absent through the whole chain or when
      // the value is not an instance of clazz. A ValueGetter result is checked against clazz after
      // it is unwrapped.
      if (value == null) {
        if (parent != null) {
          return parent.objectValue(key, clazz);
        }
        return null;
      }
      if (value instanceof ValueGetter) {
        value = ((ValueGetter) value).get();
      }
      if (clazz.isInstance(value)) {
        @SuppressWarnings("unchecked")
        T v = (T) value;
        return v;
      }
      return null;
    }

    @Override
    public <T> T[] arrayValue(int key, @NonNull Class<T> clazz) {
      Object value = values.get(key);
      if (value == null) {
        if (parent != null) {
          return parent.arrayValue(key, clazz);
        }
        return null;
      }
      // Only a stored array qualifies, and its component type must be clazz or a subtype of it. A
      // String[] passes for clazz Object, an Object[] fails for clazz String, and an int[] fails
      // for Integer because its component type is the primitive int.
      Class<?> raw = value.getClass();
      if (!raw.isArray()
        || !clazz.isAssignableFrom(raw.getComponentType())) {
        return null;
      }
      @SuppressWarnings("unchecked")
      T[] arr = (T[]) value;
      return arr;
    }
  }

  public static final class EmptyBridge implements Bridge {

    @Nullable
    @Override
    public <T> T call(int key, @NonNull ValueSet values, @Nullable Class<T> returnType) {
      // Primitive and boxed class tokens map to the same boxed zero, so callers that unbox the
      // result get false or 0 rather than a null. Any other type, including a null returnType,
      // yields null.
      if (returnType == boolean.class || returnType == Boolean.class) {
        @SuppressWarnings("unchecked")
        T result = (T) Boolean.FALSE;
        return result;
      } else if (returnType == int.class || returnType == Integer.class) {
        @SuppressWarnings("unchecked")
        T result = (T) Integer.valueOf(0);
        return result;
      } else if (returnType == long.class || returnType == Long.class) {
        @SuppressWarnings("unchecked")
        T result = (T) Long.valueOf(0L);
        return result;
      } else if (returnType == double.class || returnType == Double.class) {
        @SuppressWarnings("unchecked")
        T result = (T) Double.valueOf(0.0);
        return result;
      } else if (returnType == float.class || returnType == Float.class) {
        @SuppressWarnings("unchecked")
        T result = (T) Float.valueOf(0F);
        return result;
      }
      return null;
    }

    @NonNull
    @Override
    public ValueSet values() {
      // Always returns the shared empty set, whatever was passed to call().
      return EMPTY_VALUES;
    }
  }
}
