/*
 * Dagger module for the whole application: it lists every class the graph may inject, the classes
 * that get static injection, and twelve provider methods. It keeps the MainApplication given to
 * its constructor and hands that object out as Application, MainApplication and Context. It also
 * reaches back into that application's graph to expose the graph itself, to inject the database
 * helper, and to pick the authentication service. Singleton providers build shared infrastructure
 * once: the OrmLite database helper, download manager, animator factory, connectivity manager, the
 * configured global image loader and a scheduled executor with six core threads.
 */
package com.brivolin.insider;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.brivolin.insider.analytics.AnalyticsAppStartCloseMonitor;
import com.brivolin.insider.analytics.AnalyticsFolioController;
import com.brivolin.insider.analytics.AnalyticsOverlayTrackingMonitor;
import com.brivolin.insider.analytics.OmnitureTracker;
import com.brivolin.insider.analytics.TrackerService;
import com.brivolin.insider.analytics.TrackerServiceUtils;
import com.brivolin.insider.analytics.overlays.OverlayStartTracker;
import com.brivolin.insider.analytics.overlays.OverlayTracker;
import com.brivolin.insider.analytics.overlays.VideoOverlayTracker;
import com.brivolin.insider.auth.AuthProgressDialogFactory;
import com.brivolin.insider.auth.AuthenticationFragment;
import com.brivolin.insider.auth.AuthenticationHandler;
import com.brivolin.insider.auth.AuthenticationHandlerFactory;
import com.brivolin.insider.auth.AuthenticationProvider;
import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.content.AssetView;
import com.brivolin.insider.content.ContentFactory;
import com.brivolin.insider.content.CrossfadeView;
import com.brivolin.insider.content.HtmlAssetView;
import com.brivolin.insider.content.MediaPlaybackManager;
import com.brivolin.insider.content.MemoryManager;
import com.brivolin.insider.content.RendererFactory;
import com.brivolin.insider.content.delegates.ContentLifecycleDelegateFactory;
import com.brivolin.insider.content.overlays.AnimatorSetFactory;
import com.brivolin.insider.content.overlays.ButtonOverlayView;
import com.brivolin.insider.content.overlays.CrossfadeOverlayView;
import com.brivolin.insider.content.overlays.CustomVideoControls;
import com.brivolin.insider.content.overlays.CustomVideoView;
import com.brivolin.insider.content.overlays.FullscreenVideoActivity;
import com.brivolin.insider.content.overlays.ImageOverlayView;
import com.brivolin.insider.content.overlays.ImagePanOverlayView;
import com.brivolin.insider.content.overlays.ImageSequenceOverlayView;
import com.brivolin.insider.content.overlays.MultiStateOverlayView;
import com.brivolin.insider.content.overlays.ScrollableFrameOverlayView;
import com.brivolin.insider.content.overlays.SlideshowAnimator;
import com.brivolin.insider.content.overlays.VideoOverlayView;
import com.brivolin.insider.content.overlays.binding.OverlayActionTasks;
import com.brivolin.insider.content.overlays.binding.OverlayBindingActionService;
import com.brivolin.insider.content.overlays.web.WebOverlayView;
import com.brivolin.insider.distribution.DistributionService;
import com.brivolin.insider.entitlement.DirectEntitlementParser;
import com.brivolin.insider.entitlement.DirectEntitlementService;
import com.brivolin.insider.entitlement.EntitlementService;
import com.brivolin.insider.entitlement.EntitlementXmlParser;
import com.brivolin.insider.foliomodel.parser.FolioXmlReader;
import com.brivolin.insider.folioview.FolioActivity;
import com.brivolin.insider.folioview.cache.ArticleCacheUtilities;
import com.brivolin.insider.folioview.controller.ArticleContentViewController;
import com.brivolin.insider.folioview.controller.ArticleViewController;
import com.brivolin.insider.folioview.controller.FolioViewController;
import com.brivolin.insider.folioview.controller.FolioViewUtils;
import com.brivolin.insider.folioview.controller.NavigationController;
import com.brivolin.insider.folioview.controller.ViewControllerFactory;
import com.brivolin.insider.folioview.model.ContentViewModel;
import com.brivolin.insider.folioview.model.FolioViewModel;
import com.brivolin.insider.folioview.model.VideoOverlayViewModel;
import com.brivolin.insider.folioview.toc.TocListAdapter;
import com.brivolin.insider.folioview.toc.TocListItemView;
import com.brivolin.insider.folioview.toc.TocListView;
import com.brivolin.insider.folioview.view.ArticleInfoView;
import com.brivolin.insider.folioview.view.ScrollView2D;
import com.brivolin.insider.image.BitmapFactory;
import com.brivolin.insider.image.BitmapPool;
import com.brivolin.insider.instantviewing.InstantDownloadUtils;
import com.brivolin.insider.instantviewing.InstantViewingUtils;
import com.brivolin.insider.jsapi.AnalyticsApi;
import com.brivolin.insider.jsapi.ConfigurationApi;
import com.brivolin.insider.jsapi.DeviceApi;
import com.brivolin.insider.jsapi.DialogApi;
import com.brivolin.insider.jsapi.FolioDataApi;
import com.brivolin.insider.jsapi.JsApiMediator;
import com.brivolin.insider.jsapi.LibraryApi;
import com.brivolin.insider.jsapi.LibraryApiMediator;
import com.brivolin.insider.jsapi.ReadingApi;
import com.brivolin.insider.jsapi.ReadingApiMediator;
import com.brivolin.insider.jsapi.SettingsApi;
import com.brivolin.insider.jsapi.TransactionApi;
import com.brivolin.insider.library.CoverGridView;
import com.brivolin.insider.library.CoverView;
import com.brivolin.insider.library.EntitlementBannerView;
import com.brivolin.insider.library.FolioOpenController;
import com.brivolin.insider.library.HtmlLibraryView;
import com.brivolin.insider.library.PreviewCachingStrategyFactory;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.library.model.LibraryViewModel;
import com.brivolin.insider.library.operation.ArticleParse;
import com.brivolin.insider.library.operation.BaseFolioDownload;
import com.brivolin.insider.library.operation.BaseSectionDownload;
import com.brivolin.insider.library.operation.DownloadManager;
import com.brivolin.insider.library.operation.FolioArchive;
import com.brivolin.insider.library.operation.FolioDownload;
import com.brivolin.insider.library.operation.FolioParse;
import com.brivolin.insider.library.operation.FolioPurchase;
import com.brivolin.insider.library.operation.FolioUpdate;
import com.brivolin.insider.library.operation.GetFolioInfo;
import com.brivolin.insider.library.operation.LibraryUpdate;
import com.brivolin.insider.library.operation.LoadPreview;
import com.brivolin.insider.library.operation.OperationFactory;
import com.brivolin.insider.library.operation.OperationManager;
import com.brivolin.insider.library.operation.PartDownload;
import com.brivolin.insider.library.operation.PersistenceUtils;
import com.brivolin.insider.library.operation.RegisterReceipt;
import com.brivolin.insider.library.operation.SectionDownload;
import com.brivolin.insider.library.operation.SectionUpdate;
import com.brivolin.insider.library.operation.SignIn;
import com.brivolin.insider.library.operation.SignOut;
import com.brivolin.insider.library.operation.StackDownloadManager;
import com.brivolin.insider.library.operation.Subscribe;
import com.brivolin.insider.library.operation.ViewFolio;
import com.brivolin.insider.library.preview.FolioPreviewProvider;
import com.brivolin.insider.library.preview.FolioPreviewProviderDependencyFactory;
import com.brivolin.insider.library.settings.SettingsActivity;
import com.brivolin.insider.library.settings.SettingsFragment;
import com.brivolin.insider.model.Article;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.FolioFactory;
import com.brivolin.insider.model.OtherFolioPart;
import com.brivolin.insider.model.Section;
import com.brivolin.insider.model.Subscription;
import com.brivolin.insider.net.HttpUrlConnectionFactory;
import com.brivolin.insider.pdf.PdfManager;
import com.brivolin.insider.persistence.ApplicationOpenHelper;
import com.brivolin.insider.persistence.ModelObjectCache;
import com.brivolin.insider.persistence.PersistenceManager;
import com.brivolin.insider.persistence.UpgradeHelper;
import com.brivolin.insider.placeholder.SdcardBrowserActivity;
import com.brivolin.insider.purchasing.PurchasingServiceFactory;
import com.brivolin.insider.signal.SignalFactory;
import com.brivolin.insider.signal.collection.SignalingArrayList;
import com.brivolin.insider.signal.collection.SignalingHashMap;
import com.brivolin.insider.utils.ActivityLifecycleService;
import com.brivolin.insider.utils.AlertUtils;
import com.brivolin.insider.utils.BitmapUtils;
import com.brivolin.insider.utils.ConnectivityBroadcastReceiver;
import com.brivolin.insider.utils.DeviceUtils;
import com.brivolin.insider.utils.ExternalIntentHandler;
import com.brivolin.insider.utils.FileUtils;
import com.brivolin.insider.utils.FolioDescriptorUtils;
import com.brivolin.insider.utils.HttpUtils;
import com.brivolin.insider.utils.JsonUtils;
import com.brivolin.insider.utils.MediaUtils;
import com.brivolin.insider.utils.NetworkUtils;
import com.brivolin.insider.utils.NotificationHelper;
import com.brivolin.insider.utils.PreferencesService;
import com.brivolin.insider.utils.RenditionUtils;
import com.brivolin.insider.utils.SharedPreferencesFactory;
import com.brivolin.insider.utils.concurrent.BackgroundExecutor;
import com.brivolin.insider.utils.concurrent.ThreadUtils;
import com.brivolin.insider.utils.factories.ScrollerFactory;
import com.brivolin.insider.utils.factories.StreamFactory;
import com.brivolin.insider.utils.factories.ViewFactory;
import com.brivolin.insider.web.WebViewUtils;
import com.brivolin.insider.webview.DpsAbstractWebView;
import com.brivolin.insider.webview.DpsWebViewClient;
import com.brivolin.insider.webview.DpsWebViewGestureListener;
import com.brivolin.insider.webview.DpsWebViewJavascriptInterface;
import com.brivolin.insider.webview.JavascriptEventToViewerGesture;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * injects lists every class the graph may inject or be asked for. library = true stops unused
 * bindings from being reported as errors. staticInjections names the classes whose static fields
 * the graph fills. ApplicationModule$$ModuleAdapter holds these same lists as strings and class
 * literals, so a class added here has to appear there too.
 */
@dagger.Module(
        injects = {
                ActivityLifecycleService.class,
                AlertUtils.class,
                AnalyticsAppStartCloseMonitor.class,
                AnalyticsApi.class,
                AnalyticsFolioController.class,
                AnalyticsOverlayTrackingMonitor.class,
                ApplicationOpenHelper.class,
                Article.class,
                ArticleCacheUtilities.class,
                ArticleContentViewController.class,
                ArticleInfoView.class,
                ArticleParse.class,
                ArticleViewController.class,
                AssetView.class,
                AuthenticationFragment.class,
                AuthenticationHandler.class,
                AuthenticationHandlerFactory.class,
                AuthProgressDialogFactory.class,
                BackgroundExecutor.class,
                BitmapFactory.class,
                BitmapPool.class,
                BitmapUtils.class,
                ButtonOverlayView.class,
                SettingsService.class,
                ConnectivityBroadcastReceiver.class,
                ContentFactory.class,
                ContentLifecycleDelegateFactory.class,
                ContentViewModel.class,
                CoverGridView.class,
                CoverView.class,
                CrossfadeOverlayView.class,
                CrossfadeView.class,
                CustomVideoControls.class,
                CustomVideoView.class,
                DeviceApi.class,
                ConfigurationApi.class,
                DeviceUtils.class,
                DialogApi.class,
                DirectEntitlementParser.class,
                DirectEntitlementService.class,
                DistributionService.class,
                DpsAbstractWebView.class,
                DpsWebViewClient.class,
                DpsWebViewGestureListener.class,
                DpsWebViewJavascriptInterface.class,
                EntitlementBannerView.class,
                EntitlementService.class,
                EntitlementXmlParser.class,
                ExternalIntentHandler.class,
                FileUtils.class,
                Folio.class,
                FolioActivity.class,
                FolioArchive.class,
                FolioDescriptorUtils.class,
                FolioFactory.class,
                FolioDataApi.class,
                FolioDownload.class,
                FolioOpenController.class,
                FolioParse.class,
                FolioPreviewProvider.class,
                FolioPreviewProviderDependencyFactory.class,
                FolioPurchase.class,
                FolioUpdate.class,
                FolioViewController.class,
                FolioViewModel.class,
                FolioViewUtils.class,
                FolioXmlReader.class,
                GetFolioInfo.class,
                FullscreenVideoActivity.class,
                HtmlLibraryFragment.class,
                HtmlLibraryView.class,
                HtmlAssetView.class,
                HttpUrlConnectionFactory.class,
                HttpUtils.class,
                ImageOverlayView.class,
                ImagePanOverlayView.class,
                ImageSequenceOverlayView.class,
                JavascriptEventToViewerGesture.class,
                JsApiMediator.class,
                JsonUtils.class,
                LibraryActivity.class,
                LibraryApi.class,
                LibraryApiMediator.class,
                LibraryModel.class,
                LibraryUpdate.class,
                LibraryViewModel.class,
                LoadPreview.class,
                MediaPlaybackManager.class,
                MediaUtils.class,
                MemoryManager.class,
                ModelObjectCache.class,
                MultiStateOverlayView.class,
                NativeLibraryFragment.class,
                NavigationController.class,
                NetworkUtils.class,
                NotificationHelper.class,
                OmnitureTracker.class,
                OperationFactory.class,
                OperationManager.class,
                OtherFolioPart.class,
                OverlayActionTasks.OpenLinkActionTask.class,
                OverlayActionTasks.ParallelActionTask.class,
                OverlayBindingActionService.class,
                OverlayStartTracker.class,
                OverlayTracker.class,
                PartDownload.class,
                PdfManager.class,
                PersistenceManager.class,
                PersistenceUtils.class,
                PreviewCachingStrategyFactory.class,
                PreferencesService.class,
                PurchasingServiceFactory.class,
                ReadingApi.class,
                ReadingApiMediator.class,
                RegisterReceipt.class,
                RendererFactory.class,
                RenditionUtils.class,
                ScrollableFrameOverlayView.class,
                ScrollerFactory.class,
                ScrollView2D.class,
                SdcardBrowserActivity.class,
                ViewerSdkService.SdkBinder.class,
                Section.class,
                SectionDownload.class,
                SectionUpdate.class,
                SettingsActivity.class,
                SettingsApi.class,
                SettingsFragment.class,
                SharedPreferencesFactory.class,
                SignalFactory.class,
                SignIn.class,
                SignOut.class,
                InstantDownloadUtils.class,
                InstantViewingUtils.class,
                SlideshowAnimator.class,
                StackDownloadManager.class,
                StreamFactory.class,
                Subscription.class,
                Subscribe.class,
                TransactionApi.class,
                ThreadUtils.class,
                TocListAdapter.class,
                TocListView.class,
                TocListItemView.class,
                TrackerService.class,
                TrackerServiceUtils.class,
                UpgradeHelper.class,
                VideoOverlayTracker.class,
                VideoOverlayView.class,
                VideoOverlayViewModel.class,
                ViewControllerFactory.class,
                ViewerSdkService.class,
                ViewFactory.class,
                ViewFolio.class,
                WebOverlayView.class,
                WebViewActivity.class,
                WebViewUtils.class
        }, library = true, staticInjections = {
        BitmapFactory.class,
        FolioViewUtils.class,
        BaseFolioDownload.class,
        BaseSectionDownload.class,
        FolioArchive.class,
        Article.class,
        Folio.class,
        OtherFolioPart.class,
        Section.class,
        SignalingHashMap.class,
        SignalingArrayList.class,
        Subscription.class,
        ARApp.class
}
)
public class ApplicationModule {

    // Application object behind most providers. Only the one-argument constructor sets it, so it
    // is null on a module made with the no-argument constructor.
    private MainApplication _app;

    // Takes the running application so that the Application, Context and graph bindings all
    // resolve to it.
    public ApplicationModule(MainApplication application) {
        _app = application;
    }

    // Leaves _app null. The adapter's newModule builds the module through this constructor. On
    // such an instance, only providers that never read _app return a usable value: the
    // connectivity manager, image loader, executor and animator factory.
    public ApplicationModule() {
    }

    // Not singleton-scoped, because the field already holds the one instance.
    @Provides
    Application provideApplication() {
        return _app;
    }

    // Returns the same object as provideApplication, under the concrete application type.
    @Provides
    MainApplication provideMainApplication() {
        return _app;
    }

    // A third view of the same object. Every Context injected from this module is the application
    // context, never an activity.
    @Provides
    Context provideContext() {
        return _app;
    }

    // Unscoped, because the application keeps the graph itself.
    @Provides
    ObjectGraph provideGraph() {
        // Injected classes can use the returned graph to look up more objects. The module does the
        // same in providesApplicationOpenHelper and provideAuthenticationProvider, so
        // getApplicationGraph must already return a built graph before any of those bindings is
        // requested.
        return _app.getApplicationGraph();
    }

    @Provides
    Resources provideResources() {
        // Unscoped, so the Resources are read from the application on each request.
        return _app.getResources();
    }

    // OrmLite, not Dagger, constructs the database helper. This method fetches the helper from
    // OrmLite and then completes it with members injection. Singleton scope runs the whole
    // sequence once per graph.
    @Provides
    @Singleton
    ApplicationOpenHelper providesApplicationOpenHelper(Context appContext) {
        // The helper class must be registered with OpenHelperManager before getHelper, so that
        // OrmLite knows which class to build. OrmLite's getHelper returns its shared helper and
        // counts each use.
        OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
        // use OpenHelperManager interface to work with the class
        ApplicationOpenHelper rslt = OpenHelperManager.getHelper(appContext,
                ApplicationOpenHelper.class);
        // Because OrmLite called the helper's constructor, none of its @Inject fields are set yet.
        // Injecting it through the application graph fills them before any consumer receives the
        // helper.
        _app.getApplicationGraph().inject(rslt);
        // The returned helper is the one OrmLite counted in getHelper. The graph caches it, so
        // later injections get this object without another getHelper call.
        return rslt;
    }

    @Provides
    @Singleton
    DownloadManager provideDownloadManager() {
        // StackDownloadManager is the concrete type behind DownloadManager. It receives the stored
        // application directly rather than through injection.
        return new StackDownloadManager(_app);
    }

    @Provides
    @Singleton
    AnimatorSetFactory provideAnimatorSetFactory() {
        // Singleton scope gives every consumer of AnimatorSetFactory the same factory object.
        return new AnimatorSetFactory();
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager() {
        // Uses the static application context rather than _app, so this works whichever
        // constructor built the module. The cast is needed because getSystemService returns
        // Object.
        return (ConnectivityManager)MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    AuthenticationProvider provideAuthenticationProvider(SettingsService settingsService) {
        // When isAdobeContentViewer is true, the provider is DistributionService; otherwise it is
        // EntitlementService. Both come from the application graph, so they arrive with their own
        // dependencies injected. Singleton scope means the choice is made once, from the settings
        // at the first request, and a later settings change does not switch the provider for this
        // graph.
        return settingsService.isAdobeContentViewer() ?
                _app.getApplicationGraph().get(DistributionService.class) :
                    _app.getApplicationGraph().get(EntitlementService.class);
    }

    /** Configures and initializes the shared ImageLoader instance. */
    @Provides
    @Singleton
    ImageLoader provideImageLoader() {
        // Static application context, independent of _app, so the loader's cache directory does
        // not depend on how the module was built.
        Context context = MainApplication.getAppContext();
        // Default display options turn the disk cache on and the loader's memory cache off. Images
        // shown again are read back from disk, and the loader keeps no bitmap copies in memory.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(false).build();
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal-priority
        // threads. The disk cache has no size limit and sits in the app's individual cache
        // directory. With LIFO processing, the most recently queued load task runs first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(defaultOptions)
                .discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(context),
                        new Md5FileNameGenerator() {
                            // Strip query string
                            @Override public String generate(String s) {
                                // Only the part before the first question mark is hashed. For
                                // example, "covers/a.jpg?v=2" and "covers/a.jpg?v=3" both become
                                // "covers/a.jpg" and share one cache file. With no question mark,
                                // indexOf returns -1 and the whole string is hashed unchanged.
                                int queryStart = s.indexOf("?");
                                // The MD5 naming of the parent class is kept; only its input is
                                // shortened.
                                return super.generate(queryStart >= 0 ? s.substring(0, queryStart) : s);
                            }
                        }))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
        // init configures the process-wide ImageLoader singleton, and getInstance returns that
        // same object. Every consumer therefore gets the loader configured above, and singleton
        // scope keeps init to one call per graph.
        return ImageLoader.getInstance();
    }

    @Provides
    @Singleton
    ScheduledExecutorService provideScheduledExecutor() {
        // A pool with six core threads, built with the thread factory
        // ThreadUtils.getNamedThreadFactory returns for the "ScheduledExecutor" label. Singleton
        // scope means all scheduled work injected from this graph shares this one pool.
        return Executors.newScheduledThreadPool(6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
    }
}
