package app.router.host.factory

import app.factory.route.base.RouteProxy

// The route/service proxies that DRouter's host loaders register, each creating its class by name.

class AdConfigFactory : RouteProxy("app.ad.config.AdConfigService")
class BannerAdFactory : RouteProxy("app.ad.slot.banner.BannerAdSlot")
class BatteryFactory : RouteProxy("app.tool.kit.power.BatteryTool")
class BootStepFactory : RouteProxy("app.core.startup.boot.stage.step.BootStepService")
class DeviceInfoFactory : RouteProxy("app.tool.kit.device.info.DeviceInfoTool")
class DeviceToolFactory : RouteProxy("app.tool.kit.device.DeviceTool")
class EventTrackerFactory : RouteProxy("app.analytics2.EventTracker")
class FeedAdFactory : RouteProxy("app.ad.slot.feed.FeedAdSlot")
class HostBridgeFactory : RouteProxy("app.core.host.bridge.HostBridgeService")
class IconAdFactory : RouteProxy("app.ad.slot.icon.IconAdSlot")
class InterstitialAdFactory : RouteProxy("app.ad.slot.interstitial.InterstitialAdSlot")
class LockFactory : RouteProxy("app.tool.kit.security.LockTool")
class LoginFactory : RouteProxy("app.account.session.LoginService")
class PluginFactory : RouteProxy("app.databinding6.PluginService")
class PowerFactory : RouteProxy("app.core.device.power.PowerService")
class PreferenceStoreFactory : RouteProxy("app.storage.prefs.PreferenceStore")
class PreferenceSyncFactory : RouteProxy("app.storage.prefs.PreferenceSync")
class PreviewFactory : RouteProxy("app.core.camera.PreviewService")
class RewardAdFactory : RouteProxy("app.ad.slot.reward.RewardAdSlot")
class RunnerFactory : RouteProxy("app.alnolix.repository.RunnerService")
class SnapshotFactory : RouteProxy("app.tool.kit.backup.SnapshotTool")
class SplashAdFactory : RouteProxy("app.ad.slot.splash.SplashAdSlot")
class StartupConfigFactory : RouteProxy("app.core.startup.task.init.config.StartupConfigService")
class StatusMonitorFactory : RouteProxy("app.core.network.monitor.StatusMonitor")
class StorageAccessFactory : RouteProxy("app.tool.kit.access.StorageAccessTool")
class TabFactory : RouteProxy("app.ui.home.tab.TabService")
