package app.net.service.gson;

/**
 * 标记注解，在 ResponseConverterFactory.FLAG 中对应标志位 2
 */
public @interface Unwrapped {}
