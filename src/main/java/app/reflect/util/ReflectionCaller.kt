package app.reflect.util

import android.content.Context
import com.tk.pws.StringDecoder

object ReflectionCaller {

    // 调用两个参数的方法
    @JvmStatic
    fun invokeTwoArgs(context: Context, arg1: Any, arg2: Any) {
        val clazz = context.javaClass
        try {
            val firstParamClass = Class.forName(StringDecoder.decode(byteArrayOf(), 236))
            val secondParamClass = Class.forName(app.codec2.decryptString(byteArrayOf(), 34))
            val method = clazz.getMethod(app.codec2.decryptString(byteArrayOf(), 19), firstParamClass, secondParamClass)
            method.isAccessible = true
            method.invoke(context, arg1, arg2)
        } catch (e: Throwable) {
            app.logging2.AppLogger.wtfWithThrowable(app.codec2.decryptString(byteArrayOf(), 231), StringDecoder.decode(byteArrayOf(), 17), e)
        }
    }

    // 调用一个参数的方法
    @JvmStatic
    fun invokeOneArg(context: Context, arg: Any) {
        val clazz = context.javaClass
        try {
            val paramClass = Class.forName(StringDecoder.decode(byteArrayOf(), 119))
            val method = clazz.getMethod(app.codec2.decryptString(byteArrayOf(), 82), paramClass)
            method.isAccessible = true
            method.invoke(context, arg)
        } catch (e: Throwable) {
            app.logging2.AppLogger.wtfWithThrowable(app.codec2.decryptString(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 240), e)
        }
    }
}
