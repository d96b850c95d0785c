package app.core.model;

/**
 * Provider 是一个函数式接口，用于提供（生成）一个类型为 R 的对象或数据。
 * <p>
 * 该接口通常用于延迟初始化、工厂方法或数据源抽象等场景，
 * 通过实现 {@link #apply()} 方法返回一个类型为 R 的结果。
 *
 * @param <R> 返回结果的类型
 */
@FunctionalInterface
public interface Provider<R> {

    /**
     * 应用该接口以生成或返回类型为 R 的对象。
     *
     * @return 类型为 R 的结果对象
     */
    R apply();

}
