/*
 * Keeps one process-wide registry of Module instances keyed by an int id, filled at first access
 * from the position of each module's ActionItem. getSortedModules keeps accepted modules whose
 * type is 1, highest priority first, and pickRandomTopModuleId draws among those tied at the top.
 * checkIdleTimeout cancels any earlier job and relaunches checkApplicable over all modules once
 * more than five minutes have passed.
 */
package app.module.manager

import app.battery.clean.task.BatteryCleanTask
import app.battery.clean.task.CacheCleanPlugin
import app.battery.clean.task.CacheCleaner
import app.battery.clean.task.CacheCleaner2
import app.battery.clean.task.CacheCleanupTab
import app.battery.clean.task.ColorTipPage
import app.battery.clean.task.ColoredHintPage
import app.battery.clean.task.IntroTutorial
import app.battery.clean.task.NotificationSender
import app.battery.clean.task.OnboardingPage
import app.battery.clean.task.SplashFeature
import app.battery.clean.task.SplashPage
import app.battery.clean.task.StartupPromptFragment
import app.battery.clean.task.TaskProvider
import app.ui.battery.clean.home.module.manager.task.AnalyticsHub
import app.cache.CacheDirProvider
import app.codec2.decryptString
import app.coroutines.CoroutineLauncher
import app.db.battery.ActionItem
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Job

/**
 * 模块管理器
 * 负责模块的注册与查询
 */
class ModuleManager private constructor() {

    companion object {
        val instance: ModuleManager by lazy { ModuleManager() }

        val TAG = StringDecoder.decodeString642()

        // 5分钟
        const val IDLE_TIMEOUT_MS = 300L * 1000L
    }

    /**
     * mutableMapOf gives insertion-ordered iteration, so the register order below decides tie
     * order in sorting and the order in which checkApplicable runs.
     */
    private val modulesLazy by lazy { mutableMapOf<Int, Module>() }
    private val moduleMap: MutableMap<Int, Module> get() = modulesLazy

    private var lastCheckTime = 0L

    private var cleanupJob: Job? = null

    /**
     * register calls getModule, so every createModule runs here; two modules sharing a position
     * leave only the later one in the map.
     */
    init {
        // Picked where nothing shows which: the unregistered AdContainer (id 2), AdTask (5), AnalyticsHub (17) in id order stand for StartupPromptFragment, TaskProvider, WelcomeGuide; AdLoaderApi, CacheCleaner2's twin, is CacheCleaner
        register(ColoredHintPage())
        register(StartupPromptFragment())
        register(TaskProvider())
        register(SplashPage())
        register(BatteryCleanTask())
        register(AnalyticsHub())
        register(OnboardingPage())
        register(IntroTutorial())
        register(CacheCleaner2())
        register(CacheCleaner())
        register(SplashFeature())
        register(CacheCleanupTab())
        register(CacheCleanPlugin())
        register(NotificationSender())
        register(ColorTipPage())
    }

    /**
     * 获取所有启用的模块列表
     */
    fun getSortedModules(): List<Module> {
        // sortedByDescending is stable: priorities 2, 5, 5 become 5, 5, 2 with the two fives in
        // map order.
        return moduleMap.values
            .filter { module ->
                // 只保留 accepts 且 type 为 1 的模块
                module.accepts() && module.getModule().type == 1
            }
            .sortedByDescending { it.getPriority() }
    }

    fun getModuleConfigById(id: Int): ActionItem? {
        return getModuleById(id)?.getModule()
    }

    /**
     * 按 id 删除模块
     */
    fun removeModule(id: Int) {
        moduleMap.remove(id)
    }

    /**
     * 注册模块
     * 将模块添加到模块管理器中
     */
    fun register(module: Module) {
        putModule(module.getModule().position, module)
    }

    fun getModuleById(id: Int): Module? {
        return moduleMap[id]
    }

    /**
     * Unlike register, the key may differ from the module's position, and pickRandomTopModuleId
     * then returns a position that is not this key.
     */
    fun putModule(id: Int, module: Module) {
        moduleMap[id] = module
    }

    /**
     * 距上次检查超过5分钟时, 取消旧任务并重新检查所有模块
     */
    fun checkIdleTimeout() {
        val idle = System.currentTimeMillis() - lastCheckTime
        // Logs the elapsed milliseconds and whether they exceed the limit.
        CacheDirProvider.instance.getBaseDir().info(
            decryptString(byteArrayOf(), 60) + idle + decryptString(byteArrayOf(), 137) + (idle > IDLE_TIMEOUT_MS)
        )
        if (idle > IDLE_TIMEOUT_MS) {
            // 如果之前有检查任务在运行，先取消它
            cleanupJob?.cancel()
            // The loop is sequential, each suspend call finishing before the next, and cancelling
            // the job can stop it at a suspension point, skipping the rest.
            cleanupJob = CoroutineLauncher.instance.launch {
                // 逐个调用模块的 checkApplicable
                for (value in moduleMap.values) {
                    value.checkApplicable()
                }
            }
        }
    }

    /**
     * 出现模块优先级相同的情况, 是需要随机选择一个模块执行的
     * @return Int 没有模块时返回 -1
     */
    fun pickRandomTopModuleId(): Int {
        val modules = getSortedModules()
        if (modules.isEmpty()) return -1

        // On the descending list takeWhile keeps only the leading run: priorities 5, 5, 3 give two
        // candidates, each picked with equal chance.
        val topPriority = modules.first().getPriority()
        return modules
            .takeWhile { it.getPriority() == topPriority }
            .random()
            .getModule()
            .position
    }
}
