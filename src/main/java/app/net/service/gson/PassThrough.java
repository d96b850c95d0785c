package app.net.service.gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记该接口的返回结果不经过包装解析，直接交给默认转换器处理
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PassThrough {}
