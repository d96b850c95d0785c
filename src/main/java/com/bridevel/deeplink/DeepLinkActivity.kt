/*
 * Routes an incoming deep-link URI to a target page and then closes the activity. setupContent
 * reads the path and query, finishes at once when the path is empty, and logs an event. A path
 * that splits into at least three pieces is matched against DeepLinkTarget keys and forwarded
 * through Router2; an unmatched key just finishes. Shorter paths are resolved asynchronously by
 * ConfigStore, and navigation happens only when it returns a non-empty target.
 */
package com.bridevel.deeplink

import com.tk.pws.StringDecoder
import app.ui.base6.BaseActivity2
import app.navigation.arouter.ArouterContext
import app.cache.scheduler.ExpiringCache
import app.logging2.AppLogger
import com.tk.pws.StringCipher
import core.navigation.api.impl.router.Router2
import app.monitor.core.EventLogger
import app.config.ConfigStore
import core.route.config.remote.resolver.DeepLinkTarget

/**
 * 深链接处理Activity - 处理应用内URL跳转
 */
class DeepLinkActivity : BaseActivity2() {
    
    companion object {
        /**
         * A custom getter, so the tagged logger is looked up again on each access rather than
         * stored.
         */
        private val router: AppLogger.TaggedLogger
            get() = AppLogger.getLoggerByTag(StringCipher.decrypt(byteArrayOf(), 160))
    }
    
    override fun setupContent() {
        val uri = intent.data
        val path = uri?.path
        val query = uri?.query
        
        // A missing URI also lands here, because path is null when intent.data is null.
        if (path.isNullOrEmpty()) {
            router.debugMessage(StringCipher.decrypt(byteArrayOf(), 48))
            finish()
            return
        }
        
        // 记录深链接事件
        EventLogger.logEvent(StringCipher.decrypt(byteArrayOf(), 198), mapOf(
            StringCipher.decrypt(byteArrayOf(), 154) to StringDecoder.decode(byteArrayOf(), 205)
        ))
        
        router.warnMessage(StringCipher.decrypt(byteArrayOf(), 154) + path)
        
        // 尝试使用预定义映射
        val segments = path.split(StringDecoder.decode(byteArrayOf(), 111))
        // Piece 1 is the target key and piece 2 its value; piece 0 is whatever precedes the first
        // separator.
        if (segments.size >= 3) {
            router.warnMessage(StringDecoder.decode(byteArrayOf(), 238) + segments[1] + StringDecoder.decode(byteArrayOf(), 248) + segments[2])
            
            // 查找对应的目标页面
            val targetPage = DeepLinkTarget.values().firstOrNull { it.key == segments[1] }
            if (targetPage != null) {
                // This local shadows the companion logger only inside this branch, so the else
                // branch below still logs through the logger.
                val router = Router2.getInstance()
                val postcard = router.build(StringCipher.decrypt(byteArrayOf(), 68))
                    .withString(StringCipher.decrypt(byteArrayOf(), 30), targetPage.key)
                    .withString(StringCipher.decrypt(byteArrayOf(), 204), segments[2])
                
                // 传递查询参数
                postcard.withString(StringCipher.decrypt(byteArrayOf(), 154), query)
                postcard.navigation()
                finish()
                return
            } else {
                router.warnMessage(StringDecoder.decode(byteArrayOf(), 157) + path)
                finish()
                return
            }
        }
        
        // 由 ConfigStore 解析路径
        ConfigStore.getInstance().fetchRoute(path, query) { targetPath ->
            if (targetPath.isNotEmpty()) {
                // 记录跳转标记
                ExpiringCache.obtain().put(StringDecoder.decode(byteArrayOf(), 245), true)
                
                val context = ArouterContext(this)
                val postcard = context.router.build(targetPath)
                // The activity finishes before navigation, which then runs with the base context
                // held by the ArouterContext built from this activity.
                finish()
                postcard.navigation(context.baseContext)
            }
        }

    }
}
