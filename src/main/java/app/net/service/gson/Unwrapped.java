package app.net.service.gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记注解，在 ResponseConverterFactory.FLAG 中对应标志位 2
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Unwrapped {}
