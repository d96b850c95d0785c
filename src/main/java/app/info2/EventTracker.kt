/*
 * Records analytics events: track copies the caller's properties, enriches and broadcasts them,
 * and lets registered resolvers veto the event. If no resolver vetoes it, a coroutine writes an
 * Event row and may trigger a sync through the shared UsageSyncer. flush starts that same sync
 * worker directly, with its cooldown bypassed. Both paths read AnalyticsHub.holder for scopes and
 * logging, and run the worker on the store's IO dispatcher.
 */
package app.info2

import androidx.collection.ArrayMap
import app.cache.dao.Event
import app.codec2.decryptString
import app.config3.AnalyticsHub
import app.config3.Resolver
import app.info.callback.ContextInfoCollector
import app.info.callback.EventDispatcher
import app.log.cache.DatabaseHolder
import app.log.cache.JsonCodec
import app.log3.Logger
import com.tk.pws.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.info.SystemInfo

class EventTracker(private val store: UsageSyncer) {


    private val enricher = ContextInfoCollector()

    private val collector = EventDispatcher()


    // ==========================================
    //  公开接口
    // ==========================================


    /**
     * 在 IO 调度器上强制运行一次同步 Worker。
     */

    fun flush() {
        // flush returns at once: the worker runs later on the manager scope, using the store's IO
        // dispatcher.
        AnalyticsHub.holder.let { config ->
            config.manager.scope.launch(store.ioDispatcher) {
                store.runWorkerSync(bypassCooldown = true)
            }
        }
    }

    fun track(
        evName: String,
        evType: String,
        props: Map<String, Any>?,
        staticPropsId: Int,
        userId: Int
    ) {
        // Copying into a new map keeps the enrichment and the later clear from touching the
        // caller's map, and null props start an empty bag.
        val bag = if (props != null) ArrayMap<String, Any>(props.size).apply { putAll(props) } else ArrayMap()
        val holder = AnalyticsHub.holder

        // 补充上下文信息
        enricher.accept(holder.manager.context, bag)

        // 广播事件快照
        collector.accept(evName to evType, bag)

        // 拦截层：任一 Resolver 返回失败结果时丢弃该事件
        val observers = holder.manager.observers
        // Resolvers run in order, and the first unsuccessful result stops the loop. If a resolver
        // throws instead, the error is logged and the event is not blocked, because blockedResult
        // is only set just before the break.
        var blockedResult: Resolver.ResolveResult? = null
        if (observers.isNotEmpty()) {
            try {
                for (resolverEntry in observers) {
                    val result = resolverEntry.resolve(evName, evType, bag)
                    if (!result.success) {
                        blockedResult = result
                        break
                    }
                }
            } catch (e: Exception) {
                holder.manager.bridgeInfo.error(
                    StringDecoder.decode(byteArrayOf(), 43),
                    StringDecoder.decode(byteArrayOf(), 83) + evName + ")"
                    ,
                    e
                )
            }
        }

        if (blockedResult != null) {
            bag.clear()
            Logger.log(
                holder.manager.bridgeInfo,
                decryptString(byteArrayOf(), 194),
                StringDecoder.decode(byteArrayOf(), 116) + evName + StringDecoder.decode(byteArrayOf(), 130) +
                    blockedResult.code + decryptString(byteArrayOf(), 126) + blockedResult.message + "]"
            )
            return
        }


        // 异步协程执行入库
        holder.manager.lifecycleScope.launch {
            val event = Event().apply {
                this.evName = evName
                this.evType = evType
                this.staticPropsId = staticPropsId
                this.userId = userId
                this.flags = 0
                // One reading of the clock feeds createdAt, createdAtUtc and updatedAt, so the
                // three timestamps agree.
                val now = System.currentTimeMillis()
                this.createdAt = SystemInfo.instance.toLocalTime(now)
                this.createdAtUtc = now
                this.updatedAt = now
                // If serialization fails, an empty props string is stored instead of dropping the
                // event.
                this.props = try {
                    JsonCodec.instance.gson.toJson(bag)
                } catch (e: Exception) {
                    ""
                }
            }
            // The insert runs before beginSync and the throttle check, so the sync below is only
            // started after this row is written.
            DatabaseHolder.instance.eventDao.insert(event)

            Logger.log(
                holder.manager.bridgeInfo,
                decryptString(byteArrayOf(), 62),
                StringDecoder.decode(byteArrayOf(), 213) + evName + ")"
            )

            // 入库完成，立刻排空容器环境
            if (bag is ArrayMap<String, Any>) bag.clear()

            // 打开发送门电
            store.beginSync()

            // 检查防抖，尝试自动打包发出
            if (!store.isThrottled()) {
                // This call passes false where flush bypasses the cooldown. It runs inline within
                // this coroutine, switched to the IO dispatcher.
                withContext(store.ioDispatcher) {
                    store.runWorkerSync(false)
                }
            }
        }
    }
}
