/*
 * Holds one array of Class references to many classes from across the program's packages,
 * including ViewCacheHost, and builds that array anew each time a ClassRegistry is constructed.
 * Nothing in this file reads the array, so the registry's only effect here is to keep a
 * compile-time reference to each listed class through the public field clzz. Where several
 * packages hold classes with the same simple name, one of them is imported and the others are
 * written out with their full package name inside the array, so every entry resolves to exactly
 * one class.
 */
package com.main.page;

import com.common.core.CoreComponent;
import com.d.w.ModuleInitializer;
import com.selnedor.NoticeElement;
import com.selnedor.ui.HostActivity;
import com.selnedor.NoticeSupport;
import com.selnedor.ui.SelectionActivity;
import com.selnedor.ui.EventBroadcaster;
import com.selnedor.ui.TextInputActivity;
import com.selnedor.ui.ShimmerView;
import com.selnedor.ui.ConsentActivity;
import com.selnedor.NoticeComponent;
import com.beltavia.jojyij.ActionRowView;
import com.feature.progress.ProgressFeature;
import com.feature.text.TextFeature;
import com.feature.splash.SplashFeature;
import com.prisanex.WallpaperComponent;
import com.prisanex.WallpaperElement;
import com.prisanex.AppIconImageView;
import com.prisanex.ImageWallpaperService;
import com.prisanex.WallpaperListActivity;
import com.prisanex.ProgressRingView;
// LocalDatabase: the one Room database of this package that the list lacked by name
import com.galnotix.database.WorkDatabase;
import com.galnotix.database.WorkLogDatabase_Impl;
import com.galnotix.database.JunkDatabase;
import com.galnotix.database.JunkDatabase_Impl;
import com.galnotix.database.GalleryDatabase;
import com.galnotix.database.GalleryDatabase_Impl;
import com.galnotix.database.KvDatabase;
import com.galnotix.database.KvDatabase_Impl;
import com.galnotix.database.AppDatabase;
import com.galnotix.database.AppDatabase_Impl;
import com.galnotix.database.BatteryDatabase;
import com.galnotix.database.BatteryDatabase_Impl;
import com.galnotix.database.PlantDatabase;
import com.galnotix.database.PlantDatabase_Impl;
import com.galnotix.database.MainDatabase;
import com.galnotix.database.MainDatabase_Impl;
import com.galnotix.database.KeyValueDatabase;
import com.galnotix.database.KeyValueDatabase_Impl;
import com.lanrelio.AppStartupTask;
import com.main.feature.ViewCacheHost;
import com.lanrelio.nrr.AutoSizeTextView;
import com.lanrelio.xld.ViewCacheActivity;
import com.progress.ProgressComponent;
import com.ui.progress.LogTouchLayout;
import com.ui.progress.CircleProgressView;
import com.ui.progress.StartupActivity;
import com.ui.progress.AppStartupModule;
import com.ui.progress.DateCheckRowView;
import com.bridevel.RouterActivity;
import com.bridevel.widget.CachedMeasureView;
import com.bridevel.deeplink.DeepLinkActivity;
import com.nav.host.HostComponent;
import com.nav.tools.NavTool;
import com.app.launch.LaunchActivity;
import com.pelladex.gallery.GalleryActivity;
import com.text.gallery.GalleryComponent;
import com.pelladex.mrsns.WebPageActivity;
import com.pelladex.LabelTextView;
import com.text.splash.TextSplashPart;
import com.pelladex.AnalyticsModule;
import com.telvitor.startup.SdkStarter;
import com.startup.StartupComponent;
import com.dorvaza.ActivityCallbackInitializer;
import app.settings.impl.SettingsInitializer;
import analytics.event.tracker.StartupInitializer;
import com.dorvaza.PluginInitializer;
import com.startup.StartupElement;
import com.telvora.r.AppInitializer;
import com.obsato.DaysEventView;
import com.obsato.ToolbarActivity;
import com.obsato.CountdownActivity;
import com.event.EventElement;
import com.obsato.ScalableTextButton;
import com.obsato.InsetAwareView;
import com.event.EventComponent;
import com.runtime.support.RuntimeComponent;
import com.tk.pws.StringDecoder;
import com.page.PageElement;
import com.ixbevia.SimpleAppWidget;
import com.page.PageComponent;
import com.ixbevia.PageHostActivity;
import com.page.PagePanel;
import com.page.PageSupport;
import com.page.PageSection;
import com.vbh.g.HomeActivity;
import com.vw.h.CachedViewActivity;
import com.plugin.extra.ExtraComponent;
import com.splash.SplashComponent;
import com.app.splash.ComponentRegistry;
import com.app.splash.NullBindService;
import com.app.splash.WallpaperImageService;
import com.app.splash.MainActivity;
import com.app.splash.DefaultSetup;
import com.splash.SplashElement;
// Pairs of same-named tree classes are matched by package name (nothing else shows which is which)
import com.app.splash.SplashActivity;
import com.app.splash.TitleBar;
import com.splash.SplashSupport;
import com.telteria.FontSizeSlider;
import com.overlay.dismiss.DismissActivity;
import com.tools.notice.AppStartupInitializer;
import com.tools.ToolsComponent;
import com.feature.notice.NoticeActivity;
import com.tools.text.TextTool;
import com.tools.event.EventTool;
import com.feature.broadcast.BroadcastSender;
import com.feature.broadcast.PrivacyStartupTask;
import com.zenvivik.lifecycle.ObserverStartupTask;
import com.zenvivik.lifecycle.ServiceStartupTask;
import com.zenvivik.ziyfs.VerticalProgressView;
import com.app.ui.FragmentHostActivity;
import com.ui.UiComponent;
import com.app.ui.WidgetService;
import com.ui.UiElement;
import com.ui.UiSupport;
import com.app.ui.BuildInfoTextView;
import com.syvanex.cache.CachedImageView;
import com.base.cache.CacheComponent;
import com.syvanex.app.DeviceCheckApplication;
import com.base.progress.ProgressPart;
import com.syvanex.focus.FocusImageView;
import com.base.splash.SplashPart;
import com.syvanex.widget.DismissView;
import com.base.widget.WidgetComponent;

/**
 * Declares no constructor, so the default no-argument constructor runs the field initializer; with
 * no methods, any use of the registry has to go through the clzz field directly.
 */
public class ClassRegistry {
    /**
     * Each X.class literal is resolved when the initializer runs: the Java language loads the
     * named class if needed, but a class literal does not run that class's static initializers.
     * The field is public and not final, so other code can replace the whole array or overwrite
     * single slots, and code that walks it sees the order written here. Bare simple names such as
     * SplashActivity, SelectionActivity, AppInitializer, AutoSizeTextView and FragmentHostActivity
     * mean the imported package. The fully qualified entries next to them are distinct classes
     * that only share the name.
     */
    public Class[] clzz = new Class[]{CachedViewActivity.class, HomeActivity.class, AppInitializer.class, SdkStarter.class, StringDecoder.class, CoreComponent.class, ExtraComponent.class, StartupComponent.class, KvDatabase_Impl.class, PlantDatabase_Impl.class, KeyValueDatabase_Impl.class, MainDatabase_Impl.class, GalleryDatabase_Impl.class, BatteryDatabase_Impl.class, JunkDatabase_Impl.class, WorkLogDatabase_Impl.class, AppDatabase_Impl.class, KvDatabase.class, ServiceStartupTask.class, ObserverStartupTask.class, WebPageActivity.class, WidgetService.class, SimpleAppWidget.class, TextInputActivity.class, HostActivity.class, com.ui.progress.ModuleInitializer.class, ComponentRegistry.class, PlantDatabase.class, SettingsInitializer.class, AnalyticsModule.class, StartupInitializer.class, PrivacyStartupTask.class, KeyValueDatabase.class, MainDatabase.class, GalleryDatabase.class, BatteryDatabase.class, UiComponent.class, PageComponent.class, TextFeature.class, EventTool.class, WallpaperComponent.class, SplashFeature.class, TextTool.class, NoticeComponent.class, SplashSupport.class, SplashPart.class, PageSupport.class, ProgressComponent.class, PageElement.class, StartupElement.class, EventComponent.class, NoticeElement.class, CacheComponent.class, WallpaperElement.class, NavTool.class, EventElement.class, TextSplashPart.class, DefaultSetup.class, UiSupport.class, SplashComponent.class, ProgressPart.class, JunkDatabase.class, ModuleInitializer.class, WorkDatabase.class, AppDatabase.class, ProgressFeature.class, BroadcastSender.class, EventBroadcaster.class, WallpaperListActivity.class, StartupActivity.class, WidgetComponent.class, ConsentActivity.class, SplashActivity.class, GalleryComponent.class, NullBindService.class, com.selnedor.ui.StartupInitializer.class, AppStartupTask.class, HostComponent.class, WallpaperImageService.class, com.zenvivik.zrpw.AppInitializer.class, ActivityCallbackInitializer.class, DismissActivity.class, NoticeActivity.class, PageHostActivity.class, GalleryActivity.class, SelectionActivity.class, com.nav.startup.StartupInitializer.class, AppStartupInitializer.class, ImageWallpaperService.class, ToolbarActivity.class, com.syvanex.splash.SplashActivity.class, ViewCacheActivity.class, RouterActivity.class, com.syvanex.app.SelectionActivity.class, com.selnedor.ui.AppStartupInitializer.class, CountdownActivity.class, FragmentHostActivity.class, com.pelladex.fragmenthost.FragmentHostActivity.class, DeepLinkActivity.class, PluginInitializer.class, PageSection.class, LaunchActivity.class, MainActivity.class, com.nav.host.FragmentHostActivity.class, SplashElement.class, ToolsComponent.class, ViewCacheHost.class, PagePanel.class, AppStartupModule.class, NoticeSupport.class, DeviceCheckApplication.class, DateCheckRowView.class, FocusImageView.class, CircleProgressView.class, DaysEventView.class, LabelTextView.class, LogTouchLayout.class, DismissView.class, VerticalProgressView.class, UiElement.class, ShimmerView.class, ActionRowView.class, AppIconImageView.class, AutoSizeTextView.class, com.pelladex.wvq.AutoSizeTextView.class, FontSizeSlider.class, CachedImageView.class, TitleBar.class, BuildInfoTextView.class, ProgressRingView.class, ScalableTextButton.class, InsetAwareView.class, CachedMeasureView.class, RuntimeComponent.class};
}
