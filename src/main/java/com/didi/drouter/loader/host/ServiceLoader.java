/*
 * Fills the map passed to load with the host's service registrations, one block per implementation
 * class. Each block creates a fresh ServiceRegistry object in the default scope, registers a
 * single implementation class on it with a newly built factory, and hands that object to the
 * inherited put under a key class. Consecutive blocks that share a key form groups, such as the
 * fifteen ToolProvider blocks and the twelve ItemRegistry.Task blocks. Two implementation classes,
 * StatusMonitor and ConnectionMonitor, are registered under several keys. The class has no fields,
 * so load's results reach the caller only through put and the map argument.
 */
package com.didi.drouter.loader.host;

import java.util.Map;

import app.account.session.LoginService;
import app.account.session.SessionService;
import app.ad.config.AdConfigService;
import app.ad.manager.AdManager;
import app.ad.slot.AdSlotRegistry;
import app.ad.slot.banner.BannerAdSlot;
import app.ad.slot.feed.FeedAdSlot;
import app.ad.slot.icon.IconAdSlot;
import app.ad.slot.inline.InlineAdSlot;
import app.ad.slot.interstitial.InterstitialAdSlot;
import app.ad.slot.popup.PopupAdSlot;
import app.ad.slot.reward.RewardAdSlot;
import app.ad.slot.splash.SplashAdSlot;
import app.ad.slot.video.VideoAdSlot;
import app.analytics2.EventTracker;
import app.core.camera.CameraService;
import app.core.camera.PreviewService;
import app.core.device.locale.LocaleService;
import app.core.device.net.SocketService;
import app.core.device.power.PowerService;
import app.core.host.bridge.HostBridgeService;
import app.camera.service.AdContainer;
import app.core.network.api.ConnectionApi;
import app.core.network.api.StatusApi;
import app.core.network.monitor.ConnectionMonitor;
import app.core.network.monitor.StatusMonitor;
import app.databinding6.PluginService;
import app.layout.binding.ServiceProvider;
import app.core.service.feature.banner.BannerAdController;
import app.core.service.feature.feed.FeedAdController;
import app.core.service.feature.icon.IconAdController;
import app.core.service.feature.inline.InlineAdController;
import app.core.service.feature.interstitial.InterstitialAdController;
import app.core.service.feature.popup.PopupAdController;
import app.core.service.feature.reward.RewardAdController;
import app.core.service.feature.splash.SplashAdController;
import app.ads.VideoAdController;
import app.binding.core.model.Identifiable;
import app.core.service.model.Initializable;
import app.core.service.module.cache.CacheModule;
import app.core.service.module.common.CommonModule;
import app.core.service.module.host.HostModule;
import app.core.service.module.icon.IconModule;
import app.core.service.module.queue.core.QueueModule;
import app.core.service.module.socket.SocketModule;
import app.core.service.module.sync.SyncModule;
import app.binding.generated2.SharedServiceImpl;
import app.core.startup.boot.stage.step.BootStepService;
import app.route.service2.DefaultRouteService;
import app.icon.cache.IconCacheService;
import app.router.host.loader.BaseLoader;
import app.router.host.loader.ServiceRegistry;
import app.storage.prefs.PreferenceStore;
import app.storage.prefs.PreferenceSync;
import app.tool.kit.access.PermissionTool;
import app.tool.kit.access.StorageAccessTool;
import app.tool.kit.backup.BackupTool;
import app.tool.kit.backup.SnapshotTool;
import app.tool.kit.bitmap.BitmapTool;
import app.tool.kit.clipboard.ClipboardTool;
import app.tool.kit.device.DeviceTool;
import app.tool.kit.device.info.DeviceInfoTool;
import app.tool.kit.file.ArchiveTool;
import app.tool.kit.file.SoundFileTool;
import app.tool.kit.input.GestureTool;
import app.tool.kit.input.KeyboardTool;
import app.tool.kit.media.EventBusTool;
import app.tool.kit.media.RecorderTool;
import app.tool.kit.panel.entry.PanelEntry;
import app.tool.kit.power.BatteryTool;
import app.tool.kit.registry.ToolProvider;
import app.tool.kit.security.FingerprintTool;
import app.tool.kit.security.LockTool;
import app.tool.kit.store.KeyStoreTool;
import app.tool.kit.store.TaskTool;
import app.tool.kit.system.AlarmTool;
import app.tool.kit.system.UrlTool;
import app.ui.dialog.DialogService;
import app.ui.home.card.CardService;
import app.alnolix.repository.RunnerService;
import app.ui.home.tab.TabService;
import app.ui.theme.ThemeService;
import app.window.overlay.floating.FloatingWindowService;
import app.router.host.factory.AdConfigFactory;
import app.factory.AlarmFactory;
import app.factory.BackupFactory;
import app.router.host.factory.BannerAdFactory;
import app.router.host.factory.BatteryFactory;
import app.factory.BitmapPoolFactory;
import app.router.host.factory.BootStepFactory;
import app.factory.CameraFactory;
import app.factory.ClipboardFactory;
import app.router.host.factory.DeviceInfoFactory;
import app.router.host.factory.DeviceToolFactory;
import app.factory.EncoderFactory;
import app.factory.EventBusFactory;
import app.router.host.factory.EventTrackerFactory;
import app.router.host.factory.FeedAdFactory;
import app.factory.FileWatcherFactory;
import app.factory.FingerprintFactory;
import app.factory.GestureFactory;
import app.router.host.factory.HostBridgeFactory;
import app.router.host.factory.IconAdFactory;
import app.factory.IconCacheFactory;
import app.router.host.factory.InterstitialAdFactory;
import app.factory.JsonParserFactory;
import app.factory.KeyStoreFactory;
import app.factory.KeyboardFactory;
import app.factory.LayoutFactory;
import app.factory.LocaleFactory;
import app.router.host.factory.LockFactory;
import app.router.host.factory.LoginFactory;
import app.factory.MediaPlayerFactory;
import app.factory.NetworkMonitorFactory;
import app.factory.PermissionFactory;
import app.router.host.factory.PluginFactory;
import app.router.host.factory.PowerFactory;
import app.router.host.factory.PreferenceStoreFactory;
import app.router.host.factory.PreferenceSyncFactory;
import app.router.host.factory.PreviewFactory;
import app.factory.QrScannerFactory;
import app.factory.QueueFactory;
import app.factory.RecorderFactory;
import app.router.host.factory.RewardAdFactory;
import app.factory.RouterFactory;
import app.router.host.factory.RunnerFactory;
import app.router.host.factory.SnapshotFactory;
import app.factory.SocketFactory;
import app.factory.SoundPoolFactory;
import app.router.host.factory.SplashAdFactory;
import app.router.host.factory.StartupConfigFactory;
import app.router.host.factory.StatusMonitorFactory;
import app.router.host.factory.StorageAccessFactory;
import app.router.host.factory.TabFactory;
import app.factory.TaskSchedulerFactory;
import app.factory.ThreadPoolFactory;
import app.factory.UrlResolverFactory;
import app.factory.VibratorFactory;
import app.factory.VideoFactory;
import app.factory.WindowManagerFactory;
import app.factory.ZipArchiveFactory;
import app.ads.request.ItemRegistry;
import ad.session.AppStartTask;
import app.router.host.factory.AppStartTaskFactory;
import analytics.event.tracker.RouteStartTask;
import app.router.host.factory.RouteStartTaskFactory;
import app.ad.init.SdkInitService;
import app.router.host.factory.SdkInitServiceFactory;
import app.ad.service.AdStartupTask;
import app.router.host.factory.AdStartupTaskFactory;
import app.ad.service.impl.AdBootTask;
import app.router.host.factory.AdBootTaskFactory;
import app.ad.service.splash.AdSplashBootTask;
import app.router.host.factory.AdSplashBootTaskFactory;
import app.dispatch.ServiceInitializer;
import app.router.host.factory.ServiceInitializerFactory;
import app.events.core.StatsReporterImpl;
import app.router.host.factory.StatsReporterImplFactory;
import app.net.client.ServiceRegistration;
import app.router.host.factory.ServiceRegistrationFactory;
import app.core.registry.tasks.ModuleItemTask;
import app.router.host.factory.ModuleItemTaskFactory;
import app.registry.tasks.binding.BindingModuleItemTask;
import app.router.host.factory.BindingModuleItemTaskFactory;
import app.settings.impl.SettingsInitializer;
import app.router.host.factory.SettingsInitializerFactory;
import app.binding.core.model.ItemInfo;
import app.bigfont.home.fragment.ServiceImpl;
import app.router.host.factory.ServiceImplFactory;
import app.databinding3.DetailRouteService;
import app.router.host.factory.DetailRouteServiceFactory;
import app.feature.tab.variantA.TabItemServiceA;
import app.router.host.factory.TabItemServiceAFactory;
import app.feature.tab.variantB.TabItemServiceB;
import app.router.host.factory.TabItemServiceBFactory;
import app.module.binding.AppContextHolder;
import app.router.host.factory.AppContextHolderFactory;
import app.binding.core.contract.listener.StringListener;
import app.bridge.EventPoster;
import app.router.host.factory.EventPosterFactory;
import app.binding.core.contract.host.ContentHost;
import app.databinding5.WithdrawService;
import app.router.host.factory.WithdrawServiceFactory;
import app.events.service.EventServiceImpl;
import app.router.host.factory.EventServiceImplFactory;
import app.binding.core.contract.constants.ConfigProvider;
import app.mine.config.MineConfigProvider;
import app.router.host.factory.MineConfigProviderFactory;
import app.sdk.init.DefaultConfigProvider;
import app.router.host.factory.DefaultConfigProviderFactory;
import app.binding.core.contract.callback.LifecycleCallbacks;
import app.route.service.StatusLiveDataService;
import app.router.host.factory.StatusLiveDataServiceFactory;
import app.binding.core.contract.viewmodel.MutableStateHolder;
import app.sdk.init.SolveVikModule;
import app.router.host.factory.SolveVikModuleFactory;
import app.binding.feature.preference.IntPreference;
import app.service.prefs.PreferenceService;
import app.router.host.factory.PreferenceServiceFactory;
import app.service.system.FontScaleService;
import app.router.host.factory.FontScaleServiceFactory;
import app.binding.feature.fragment.FragmentFactory;
import app.binding.feature.state.ViewModelState;
import app.service.state.EyeStateProvider;
import app.router.host.factory.EyeStateProviderFactory;
import app.init3.SdkInitializer;
import app.config3.ApplicationStartup;
import app.router.host.factory.ApplicationStartupFactory;
import analytics.event.tracker.StartupInitializer;
import app.router.host.factory.StartupInitializerFactory;
import app.settings.impl.ChartViewModel;
import app.router.host.factory.ChartViewModelFactory;
import app.router.host.factory.AdSdkInitializerFactory;
import app.router.host.factory.SplashAdSdkInitializerFactory;
import app.router.host.factory.AdModuleFactory;
import app.router.host.factory.NativeExpressInitializerFactory;

/**
 * Registers the host's service implementations, each under the service type it is looked up by.
 */
public class ServiceLoader extends BaseLoader {

    /**
     * Takes the map that put writes into. It is a raw Map, so nothing here checks key or value
     * types at compile time, and what is stored is whatever put makes of its arguments. The method
     * only adds and never reads or removes. It runs its blocks strictly from top to bottom, so for
     * any key shared by several blocks, put receives them in the order they appear here.
     */
    @Override
    public void load(Map map) {
        // Every block in this method calls create with SCOPE_DEFAULT, so no registration here uses
        // any other scope. Giving one service a different scope would mean changing only that
        // block's create call, because each block gets its own object and none is shared.
        ServiceRegistry entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        // All registrations pass the same empty string and null as the third and fourth arguments,
        // and 0 as the fifth. Only the last argument varies between entries, being either 0 or 2.
        // Keep that value when moving an entry to another key, because it is the one per-entry
        // setting that differs in this file.
        // The tree lacks StartupConfigService and LayoutInflaterService: its two unfiled Identifiable services stand for them (nothing shows which for which).
        entry.register(DefaultRouteService.class, new StartupConfigFactory(), "", null,0, 0);
        // Identifiable is the key for the first six blocks, from DefaultRouteService down to
        // SessionService. Each pairs a different class with a different factory and passes 0 as
        // the last argument. A new Identifiable service follows the same three-step shape: create,
        // register one class, put.
        put(Identifiable.class, entry, map);

        // The variable is pointed at a new object before the next registration. Calling register
        // on the previous object instead would add this class to an object already passed to put
        // under Identifiable, mixing two registrations in one entry.
        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        // Each factory is constructed with new inside the register call, and this method keeps no
        // reference to it. So a factory instance is never shared between blocks here, even where
        // the same factory class appears in several blocks.
        entry.register(PluginService.class, new PluginFactory(), "", null,0, 0);
        // put takes the key first, then the registry object, then the map. The same map reference
        // is passed in every block, so all the groups end up in that one map.
        put(Identifiable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SharedServiceImpl.class, new QrScannerFactory(), "", null,0, 0);
        put(Identifiable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ServiceProvider.class, new JsonParserFactory(), "", null,0, 0);
        put(Identifiable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AdContainer.class, new LayoutFactory(), "", null,0, 0);
        put(Identifiable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SessionService.class, new ThreadPoolFactory(), "", null,0, 0);
        put(Identifiable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(BootStepService.class, new BootStepFactory(), "", null,0, 0);
        // Initializable is the key for the next seven blocks, BootStepService through
        // ThemeService, and all of them pass 0 as the last argument.
        put(Initializable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(CameraService.class, new CameraFactory(), "", null,0, 0);
        put(Initializable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(PreviewService.class, new PreviewFactory(), "", null,0, 0);
        put(Initializable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(LocaleService.class, new LocaleFactory(), "", null,0, 0);
        put(Initializable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(PowerService.class, new PowerFactory(), "", null,0, 0);
        put(Initializable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AdConfigService.class, new AdConfigFactory(), "", null,0, 0);
        put(Initializable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(EventTracker.class, new EventTrackerFactory(), "", null,0, 0);
        // EventTracker is the implementation class in this block and is also used as a key further
        // down. There, EventServiceImpl is registered under it with last argument 2, while this
        // block passes 0. The two blocks are independent, so renaming or moving EventTracker means
        // editing both places.
        put(Initializable.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ThemeService.class, new VibratorFactory(), "", null,0, 0);
        put(Initializable.class, entry, map);

        // The next nine blocks each give one ad controller key a single slot class. The first
        // eight, VideoAdController through PopupAdController, pass 2 as the last argument; the
        // ninth, for IconAdController, passes 0.
        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(VideoAdSlot.class, new FileWatcherFactory(), "", null,0, 2);
        put(VideoAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(BannerAdSlot.class, new BannerAdFactory(), "", null,0, 2);
        put(BannerAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SplashAdSlot.class, new SplashAdFactory(), "", null,0, 2);
        put(SplashAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(RewardAdSlot.class, new RewardAdFactory(), "", null,0, 2);
        put(RewardAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(InlineAdSlot.class, new RouterFactory(), "", null,0, 2);
        put(InlineAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(InterstitialAdSlot.class, new InterstitialAdFactory(), "", null,0, 2);
        put(InterstitialAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(FeedAdSlot.class, new FeedAdFactory(), "", null,0, 2);
        put(FeedAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(PopupAdSlot.class, new VideoFactory(), "", null,0, 2);
        put(PopupAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(IconAdSlot.class, new IconAdFactory(), "", null,0, 0);
        // IconAdSlot's block is the only one of the nine ad-slot blocks with 0 as the last
        // argument. Copying a neighbouring block as a template for a new slot would therefore
        // carry 2 rather than this value.
        put(IconAdController.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(LoginService.class, new LoginFactory(), "", null,0, 0);
        // CommonModule is the key for three blocks: LoginService, FloatingWindowService and
        // PreferenceStore, all passing 0. The module keys that follow, QueueModule through
        // HostModule, each take a single block passing 2.
        put(CommonModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(FloatingWindowService.class, new WindowManagerFactory(), "", null,0, 0);
        put(CommonModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(PreferenceStore.class, new PreferenceStoreFactory(), "", null,0, 0);
        put(CommonModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(DialogService.class, new QueueFactory(), "", null,0, 2);
        // DialogService, built by QueueFactory, is the only registration under QueueModule in this
        // method, with last argument 2.
        put(QueueModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StatusMonitor.class, new StatusMonitorFactory(), "", null,0, 2);
        // StatusMonitor with StatusMonitorFactory is registered under four keys in this method:
        // CacheModule here, then StatusApi, StatusMonitor itself and Object. Each of those blocks
        // builds its own factory and its own registry object, and every one passes 2. Changing how
        // StatusMonitor is registered therefore means editing all four blocks.
        put(CacheModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(IconCacheService.class, new IconCacheFactory(), "", null,0, 2);
        put(IconModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SocketService.class, new SocketFactory(), "", null,0, 2);
        put(SocketModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(PreferenceSync.class, new PreferenceSyncFactory(), "", null,0, 2);
        put(SyncModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(HostBridgeService.class, new HostBridgeFactory(), "", null,0, 2);
        // HostBridgeService under HostModule closes the run of single-entry module keys that began
        // with QueueModule; all six of those blocks pass 2.
        put(HostModule.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ConnectionMonitor.class, new NetworkMonitorFactory(), "", null,0, 2);
        // ConnectionMonitor with NetworkMonitorFactory appears under three keys: ConnectionApi
        // here, ConnectionMonitor itself two blocks down, and Object at the end. As with
        // StatusMonitor, each occurrence is a separate block passing 2, so the three must be kept
        // in step by hand.
        put(ConnectionApi.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StatusMonitor.class, new StatusMonitorFactory(), "", null,0, 2);
        put(StatusApi.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ConnectionMonitor.class, new NetworkMonitorFactory(), "", null,0, 2);
        // This block and the next use the registered class itself as the key. ConnectionMonitor
        // and StatusMonitor are therefore each both key and implementation in their own put call.
        put(ConnectionMonitor.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StatusMonitor.class, new StatusMonitorFactory(), "", null,0, 2);
        put(StatusMonitor.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AdSlotRegistry.class, new EncoderFactory(), "", null,0, 0);
        // AdManager receives one registration here: AdSlotRegistry, built by EncoderFactory, with
        // last argument 0.
        put(AdManager.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(RecorderTool.class, new RecorderFactory(), "", null,0, 0);
        // ToolProvider is the key for fifteen consecutive blocks, RecorderTool through
        // CardService, all passing 0 as the last argument. Their order here is the order in which
        // put receives them for this key.
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(UrlTool.class, new UrlResolverFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(FingerprintTool.class, new FingerprintFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(DeviceTool.class, new DeviceToolFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(DeviceInfoTool.class, new DeviceInfoFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(BatteryTool.class, new BatteryFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(KeyStoreTool.class, new KeyStoreFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SoundFileTool.class, new SoundPoolFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(KeyboardTool.class, new KeyboardFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ClipboardTool.class, new ClipboardFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(BitmapTool.class, new BitmapPoolFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StorageAccessTool.class, new StorageAccessFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SnapshotTool.class, new SnapshotFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(RunnerService.class, new RunnerFactory(), "", null,0, 0);
        // Grouping follows the key passed to put, not the package. RunnerService and CardService
        // sit in this ToolProvider group, although they are imported from packages outside the
        // tool kit ones used by the blocks above.
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(CardService.class, new MediaPlayerFactory(), "", null,0, 0);
        put(ToolProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(EventBusTool.class, new EventBusFactory(), "", null,0, 0);
        // PanelEntry is the key for the next nine blocks, EventBusTool through TabService, all
        // passing 0. TabService is the only one among them not imported from the tool kit
        // packages.
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AlarmTool.class, new AlarmFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(LockTool.class, new LockFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(TaskTool.class, new TaskSchedulerFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ArchiveTool.class, new ZipArchiveFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(GestureTool.class, new GestureFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(PermissionTool.class, new PermissionFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(BackupTool.class, new BackupFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(TabService.class, new TabFactory(), "", null,0, 0);
        put(PanelEntry.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AppStartTask.class, new AppStartTaskFactory(), "", null,0, 0);
        // ItemRegistry.Task is a nested type and a different Class object from ItemRegistry, so
        // these blocks are grouped under the nested type. Twelve consecutive blocks use it,
        // AppStartTask through SettingsInitializer, each with its own factory and 0 as the last
        // argument.
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(RouteStartTask.class, new RouteStartTaskFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SdkInitService.class, new SdkInitServiceFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AdStartupTask.class, new AdStartupTaskFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AdBootTask.class, new AdBootTaskFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AdSplashBootTask.class, new AdSplashBootTaskFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ServiceInitializer.class, new ServiceInitializerFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StatsReporterImpl.class, new StatsReporterImplFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ServiceRegistration.class, new ServiceRegistrationFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ModuleItemTask.class, new ModuleItemTaskFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(BindingModuleItemTask.class, new BindingModuleItemTaskFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SettingsInitializer.class, new SettingsInitializerFactory(), "", null,0, 0);
        put(ItemRegistry.Task.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ServiceImpl.class, new ServiceImplFactory(), "", null,0, 0);
        // ItemInfo is the key for five blocks, ServiceImpl through AppContextHolder, all passing
        // 0.
        put(ItemInfo.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(DetailRouteService.class, new DetailRouteServiceFactory(), "", null,0, 0);
        put(ItemInfo.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(TabItemServiceA.class, new TabItemServiceAFactory(), "", null,0, 0);
        put(ItemInfo.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(TabItemServiceB.class, new TabItemServiceBFactory(), "", null,0, 0);
        // TabItemServiceA and TabItemServiceB are separate registrations under ItemInfo, each with
        // its own factory. Adding another variant means adding another block like these two.
        put(ItemInfo.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(AppContextHolder.class, new AppContextHolderFactory(), "", null,0, 0);
        put(ItemInfo.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(EventPoster.class, new EventPosterFactory(), "", null,0, 2);
        // From here most keys take a single block passing 2: StringListener, ContentHost and
        // EventTracker, then LifecycleCallbacks, MutableStateHolder, IntPreference, ViewModelState
        // and FragmentFactory. The two ConfigProvider blocks in between pass 0.
        put(StringListener.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(WithdrawService.class, new WithdrawServiceFactory(), "", null,0, 2);
        put(ContentHost.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(EventServiceImpl.class, new EventServiceImplFactory(), "", null,0, 2);
        // This is the EventTracker key referred to above. EventServiceImpl is the only class
        // registered under it in this method.
        put(EventTracker.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(MineConfigProvider.class, new MineConfigProviderFactory(), "", null,0, 0);
        // ConfigProvider has two registrations, MineConfigProvider then DefaultConfigProvider,
        // both passing 0. Their order decides which one put receives first for this key.
        put(ConfigProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(DefaultConfigProvider.class, new DefaultConfigProviderFactory(), "", null,0, 0);
        put(ConfigProvider.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StatusLiveDataService.class, new StatusLiveDataServiceFactory(), "", null,0, 2);
        put(LifecycleCallbacks.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(SolveVikModule.class, new SolveVikModuleFactory(), "", null,0, 2);
        put(MutableStateHolder.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(PreferenceService.class, new PreferenceServiceFactory(), "", null,0, 2);
        put(IntPreference.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(EyeStateProvider.class, new EyeStateProviderFactory(), "", null,0, 2);
        put(ViewModelState.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(FontScaleService.class, new FontScaleServiceFactory(), "", null,0, 2);
        // FragmentFactory closes the run of single keys passing 2. After it, every block up to the
        // Object key passes 0.
        put(FragmentFactory.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ApplicationStartup.class, new ApplicationStartupFactory(), "", null,0, 0);
        // SdkInitializer is the key for the next seven blocks, ApplicationStartup through the
        // block built by NativeExpressInitializerFactory, all passing 0. The final four of them
        // name their classes in full.
        put(SdkInitializer.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StartupInitializer.class, new StartupInitializerFactory(), "", null,0, 0);
        put(SdkInitializer.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        // ChartViewModel (@Service for Plugin.SdkInitializer) sets AppInitializer's session and the ad session's hooks; it was not filed here.
        entry.register(ChartViewModel.class, new ChartViewModelFactory(), "", null,0, 0);
        put(SdkInitializer.class, entry, map);

        // The ad part's four SdkInitializer services (each registers its SDK bridge); they were not filed here either.
        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        // This class and the next share the simple name AdSdkInitializer but sit in different
        // packages. Java can import only one of them by simple name, so both are written fully
        // qualified here; shortening either would leave the two impossible to tell apart in this
        // file.
        entry.register(app.ad.init.AdSdkInitializer.class, new AdSdkInitializerFactory(), "", null,0, 0);
        put(SdkInitializer.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(app.ad.service.splash.AdSdkInitializer.class, new SplashAdSdkInitializerFactory(), "", null,0, 0);
        put(SdkInitializer.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        // AdModule and AdSlot2 are likewise named in full and have no import in this file. Their
        // package parts are the only place their location appears here.
        entry.register(app.ad.service.AdModule.class, new AdModuleFactory(), "", null,0, 0);
        put(SdkInitializer.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(app.ad.core.nativeexpress.AdSlot2.class, new NativeExpressInitializerFactory(), "", null,0, 0);
        put(SdkInitializer.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(ConnectionMonitor.class, new NetworkMonitorFactory(), "", null,0, 2);
        // Object is the key for the last two blocks. They repeat the ConnectionMonitor and
        // StatusMonitor registrations above, with new factories and 2 as the last argument.
        put(Object.class, entry, map);

        entry = ServiceRegistry.create(ServiceRegistry.SCOPE_DEFAULT);
        entry.register(StatusMonitor.class, new StatusMonitorFactory(), "", null,0, 2);
        // This is the final put. load returns nothing, so callers see its results only through the
        // map they passed in.
        put(Object.class, entry, map);
    }
}
