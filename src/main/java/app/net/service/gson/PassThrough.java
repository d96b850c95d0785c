package app.net.service.gson;

/**
 * 标记该接口的返回结果不经过包装解析，直接交给默认转换器处理
 */
public @interface PassThrough {}
