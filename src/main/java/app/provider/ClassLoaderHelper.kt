/*
 * Looks up the provider that AppEntry holds for a class and returns its instance or pages.
 * getOrCreate may set the provider key before reading the instance.
 */
package app.provider

import app.entry.AppEntry

/**
 * 通过入口注册表按类型获取提供者及其实例
 */
object ClassLoaderHelper {

    val instance: ClassLoaderHelper get() = this

    fun <T> load(clazz: Class<T>): T? = AppEntry.getProvider(clazz).instance

    fun <T> findOrCreate(clazz: Class<T>): T? = AppEntry.getProvider(clazz).instance

    fun <T> listAll(clazz: Class<T>): List<T> {
        return AppEntry.getProvider(clazz).pages
    }

    /**
     * 名称非空时先交给提供者，再返回其实例
     */
    fun <T> getOrCreate(clazz: Class<T>, name: String = ""): T {
        val provider = AppEntry.getProvider(clazz)
        // An empty name leaves the provider's current key untouched.
        if (name.isNotEmpty()) {
            provider.key = name
        }
        return provider.instance as T
    }
}
