package app.core.model;

/**
 * Transformer 接口用于将一个值从类型 T 转换为类型 R。
 *
 * <p>这是一个泛型功能接口，适用于需要类型转换或转换逻辑的场景。
 *
 * @param <T> 输入值的类型
 * @param <R> 转换后结果的类型
 */
@FunctionalInterface
public interface Transformer<T, R> {

    /**
     * 将给定的 T 类型对象转换为 R 类型的结果。
     *
     * @param value 要转换的输入值
     * @return 类型为 R 的转换结果
     */
    R apply(T value);

}
