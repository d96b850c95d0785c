/*
 * Annotation for types that carries a path and a title, both defaulting to empty strings. It is
 * retained at runtime, so reflection can read it.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path() default "";

    String title() default "";
}
