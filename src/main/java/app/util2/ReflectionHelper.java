/*
 * Creates objects by reflection, either through the no-argument path or through the first public
 * constructor whose parameters accept the given arguments as judged by paramsMatch. Any failure is
 * logged through Logger and yields null.
 */
package app.util2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tk.pws.StringDecoder;

import java.lang.reflect.Constructor;

import app.codec2.DecryptKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReflectionHelper {
  /**
   * 创建类对象
   * @param clz 类类型
   * @param args 构造参数
   * @return 返回类对象
   */
  public static Object createInstance(@NonNull Class<?> clz, @Nullable Object... args) {
    try {
      // A null varargs array is treated as one null argument, which matches a single non-primitive
      // parameter.
      if (args == null) {
        args = new Object[]{ null };
      }
      Logger.getInstance()
          .warn(StringDecoder.decode(new byte[]{}, 228), clz.getSimpleName(), args.length);
      // An empty argument list goes through Class.newInstance, which needs an accessible
      // no-argument constructor.
      if (args.length == 0) {
        return clz.newInstance();
      } else {
        Constructor<?>[] constructors =
            clz.
                getConstructors();
        // getConstructors lists only public constructors, in no fixed order, so when several
        // match, which one is chosen is not defined.
        for (Constructor<?> constructor : constructors) {
          Class<?>[] types = constructor.getParameterTypes();
          if (paramsMatch(types, args)) {
            return constructor.newInstance(args);
          }
        }
      }
      Logger.getInstance()
          .error(DecryptKt.decryptString(new byte[]{}, 36), clz);
    }
    catch (Exception e) {
      Logger.getInstance()
          .error(DecryptKt.decryptString(new byte[]{}, 74), clz, e);
    }
    return null;
  }


  public static boolean paramsMatch(
      @NonNull
      Class<?>[] typeA,
      @NonNull
      Object[] argB
  ) {
    // Every position must match. A null argument accepts any non-primitive type; otherwise the
    // argument must be the same class, a subtype, or the wrapper of the primitive. An int
    // parameter with Integer 5 matches because both map to int, but a long parameter with Integer
    // does not, since no widening is applied.
    if (typeA.length != argB.length) {
      return false;
    } else {
      for (int i = 0; i < typeA.length; i++) {
        Class<?> typeArg = argB[i] != null ? argB[i].getClass() : null;

        boolean isTypeArgMatch;
        if (typeArg == null) {
          isTypeArgMatch = !typeA[i].isPrimitive();
        } else {
          isTypeArgMatch =
              typeA[i] ==
                  typeArg ||
                  typeA[i].
                      isAssignableFrom(typeArg) ||
                  toPrimitiveType(typeA[i]) ==
                      toPrimitiveType(typeArg);

        }

        if (!isTypeArgMatch) {
          return false;
        }
      }

      return true;
    }
  }


  /**
   * Maps each of the eight wrapper classes to its primitive type and returns any other class
   * unchanged.
   */
  public static Class<?> toPrimitiveType(
      Class<?> inputType
  ) {
    return inputType == Byte.class ? Byte.TYPE :
        inputType == Short.class ? Short.TYPE :
            inputType == Integer.class ?
                Integer.TYPE :
                inputType == Long.class ?
                    Long.TYPE :
                    inputType == Float.class ?
                        Float.TYPE :
                        inputType == Double.class ?
                            Double.TYPE :
                            inputType == Character.class ?
                                Character.TYPE :
                                inputType == Boolean.class ?
                                    Boolean.TYPE :
                                    inputType;
  }
}
