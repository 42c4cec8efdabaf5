/*
 * Connects ApplicationModule to Dagger's object graph: it lists the classes the graph may inject,
 * the classes that get static injection, and one Binding per @Provides method. Dagger calls
 * getBindings to collect the bindings under string type keys. For each binding, Dagger calls
 * attach to resolve the bindings it depends on through the Linker, getDependencies to report them
 * for graph checks, and get to make an instance by calling the matching module method. Bindings
 * marked singleton are cached by the graph, so their module method runs once per graph. The others
 * call the module again on every request.
 */
package com.brivolin.insider;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.reader.ARApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivolin.insider.auth.AuthenticationProvider;
import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.content.overlays.AnimatorSetFactory;
import com.brivolin.insider.folioview.controller.FolioViewUtils;
import com.brivolin.insider.image.BitmapFactory;
import com.brivolin.insider.library.operation.BaseFolioDownload;
import com.brivolin.insider.library.operation.BaseSectionDownload;
import com.brivolin.insider.library.operation.DownloadManager;
import com.brivolin.insider.library.operation.FolioArchive;
import com.brivolin.insider.model.Article;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.OtherFolioPart;
import com.brivolin.insider.model.Section;
import com.brivolin.insider.model.Subscription;
import com.brivolin.insider.persistence.ApplicationOpenHelper;
import com.brivolin.insider.signal.collection.SignalingArrayList;
import com.brivolin.insider.signal.collection.SignalingHashMap;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/com.brivolin.insider.utils.ActivityLifecycleService", "members/com.brivolin.insider.utils.AlertUtils", "members/com.brivolin.insider.analytics.AnalyticsAppStartCloseMonitor", "members/com.brivolin.insider.jsapi.AnalyticsApi", "members/com.brivolin.insider.analytics.AnalyticsFolioController", "members/com.brivolin.insider.analytics.AnalyticsOverlayTrackingMonitor", "members/com.brivolin.insider.persistence.ApplicationOpenHelper", "members/com.brivolin.insider.model.Article", "members/com.brivolin.insider.folioview.cache.ArticleCacheUtilities", "members/com.brivolin.insider.folioview.controller.ArticleContentViewController", "members/com.brivolin.insider.folioview.view.ArticleInfoView", "members/com.brivolin.insider.library.operation.ArticleParse", "members/com.brivolin.insider.folioview.controller.ArticleViewController", "members/com.brivolin.insider.content.AssetView", "members/com.brivolin.insider.auth.AuthenticationFragment", "members/com.brivolin.insider.auth.AuthenticationHandler", "members/com.brivolin.insider.auth.AuthenticationHandlerFactory", "members/com.brivolin.insider.auth.AuthProgressDialogFactory", "members/com.brivolin.insider.utils.concurrent.BackgroundExecutor", "members/com.brivolin.insider.image.BitmapFactory", "members/com.brivolin.insider.image.BitmapPool", "members/com.brivolin.insider.utils.BitmapUtils", "members/com.brivolin.insider.content.overlays.ButtonOverlayView", "members/com.brivolin.insider.configuration.SettingsService", "members/com.brivolin.insider.utils.ConnectivityBroadcastReceiver", "members/com.brivolin.insider.content.ContentFactory", "members/com.brivolin.insider.content.delegates.ContentLifecycleDelegateFactory", "members/com.brivolin.insider.folioview.model.ContentViewModel", "members/com.brivolin.insider.library.CoverGridView", "members/com.brivolin.insider.library.CoverView", "members/com.brivolin.insider.content.overlays.CrossfadeOverlayView", "members/com.brivolin.insider.content.CrossfadeView", "members/com.brivolin.insider.content.overlays.CustomVideoControls", "members/com.brivolin.insider.content.overlays.CustomVideoView", "members/com.brivolin.insider.jsapi.DeviceApi", "members/com.brivolin.insider.jsapi.ConfigurationApi", "members/com.brivolin.insider.utils.DeviceUtils", "members/com.brivolin.insider.jsapi.DialogApi", "members/com.brivolin.insider.entitlement.DirectEntitlementParser", "members/com.brivolin.insider.entitlement.DirectEntitlementService", "members/com.brivolin.insider.distribution.DistributionService", "members/com.brivolin.insider.webview.DpsAbstractWebView", "members/com.brivolin.insider.webview.DpsWebViewClient", "members/com.brivolin.insider.webview.DpsWebViewGestureListener", "members/com.brivolin.insider.webview.DpsWebViewJavascriptInterface", "members/com.brivolin.insider.library.EntitlementBannerView", "members/com.brivolin.insider.entitlement.EntitlementService", "members/com.brivolin.insider.entitlement.EntitlementXmlParser", "members/com.brivolin.insider.utils.ExternalIntentHandler", "members/com.brivolin.insider.utils.FileUtils", "members/com.brivolin.insider.model.Folio", "members/com.brivolin.insider.folioview.FolioActivity", "members/com.brivolin.insider.library.operation.FolioArchive", "members/com.brivolin.insider.utils.FolioDescriptorUtils", "members/com.brivolin.insider.model.FolioFactory", "members/com.brivolin.insider.jsapi.FolioDataApi", "members/com.brivolin.insider.library.operation.FolioDownload", "members/com.brivolin.insider.library.FolioOpenController", "members/com.brivolin.insider.library.operation.FolioParse", "members/com.brivolin.insider.library.preview.FolioPreviewProvider", "members/com.brivolin.insider.library.preview.FolioPreviewProviderDependencyFactory", "members/com.brivolin.insider.library.operation.FolioPurchase", "members/com.brivolin.insider.library.operation.FolioUpdate", "members/com.brivolin.insider.folioview.controller.FolioViewController", "members/com.brivolin.insider.folioview.model.FolioViewModel", "members/com.brivolin.insider.folioview.controller.FolioViewUtils", "members/com.brivolin.insider.foliomodel.parser.FolioXmlReader", "members/com.brivolin.insider.library.operation.GetFolioInfo", "members/com.brivolin.insider.content.overlays.FullscreenVideoActivity", "members/com.brivolin.insider.HtmlLibraryFragment", "members/com.brivolin.insider.library.HtmlLibraryView", "members/com.brivolin.insider.content.HtmlAssetView", "members/com.brivolin.insider.net.HttpUrlConnectionFactory", "members/com.brivolin.insider.utils.HttpUtils", "members/com.brivolin.insider.content.overlays.ImageOverlayView", "members/com.brivolin.insider.content.overlays.ImagePanOverlayView", "members/com.brivolin.insider.content.overlays.ImageSequenceOverlayView", "members/com.brivolin.insider.webview.JavascriptEventToViewerGesture", "members/com.brivolin.insider.jsapi.JsApiMediator", "members/com.brivolin.insider.utils.JsonUtils", "members/com.brivolin.insider.LibraryActivity", "members/com.brivolin.insider.jsapi.LibraryApi", "members/com.brivolin.insider.jsapi.LibraryApiMediator", "members/com.brivolin.insider.library.model.LibraryModel", "members/com.brivolin.insider.library.operation.LibraryUpdate", "members/com.brivolin.insider.library.model.LibraryViewModel", "members/com.brivolin.insider.library.operation.LoadPreview", "members/com.brivolin.insider.content.MediaPlaybackManager", "members/com.brivolin.insider.utils.MediaUtils", "members/com.brivolin.insider.content.MemoryManager", "members/com.brivolin.insider.persistence.ModelObjectCache", "members/com.brivolin.insider.content.overlays.MultiStateOverlayView", "members/com.brivolin.insider.NativeLibraryFragment", "members/com.brivolin.insider.folioview.controller.NavigationController", "members/com.brivolin.insider.utils.NetworkUtils", "members/com.brivolin.insider.utils.NotificationHelper", "members/com.brivolin.insider.analytics.OmnitureTracker", "members/com.brivolin.insider.library.operation.OperationFactory", "members/com.brivolin.insider.library.operation.OperationManager", "members/com.brivolin.insider.model.OtherFolioPart", "members/com.brivolin.insider.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask", "members/com.brivolin.insider.content.overlays.binding.OverlayActionTasks$ParallelActionTask", "members/com.brivolin.insider.content.overlays.binding.OverlayBindingActionService", "members/com.brivolin.insider.analytics.overlays.OverlayStartTracker", "members/com.brivolin.insider.analytics.overlays.OverlayTracker", "members/com.brivolin.insider.library.operation.PartDownload", "members/com.brivolin.insider.pdf.PdfManager", "members/com.brivolin.insider.persistence.PersistenceManager", "members/com.brivolin.insider.library.operation.PersistenceUtils", "members/com.brivolin.insider.library.PreviewCachingStrategyFactory", "members/com.brivolin.insider.utils.PreferencesService", "members/com.brivolin.insider.purchasing.PurchasingServiceFactory", "members/com.brivolin.insider.jsapi.ReadingApi", "members/com.brivolin.insider.jsapi.ReadingApiMediator", "members/com.brivolin.insider.library.operation.RegisterReceipt", "members/com.brivolin.insider.content.RendererFactory", "members/com.brivolin.insider.utils.RenditionUtils", "members/com.brivolin.insider.content.overlays.ScrollableFrameOverlayView", "members/com.brivolin.insider.utils.factories.ScrollerFactory", "members/com.brivolin.insider.folioview.view.ScrollView2D", "members/com.brivolin.insider.placeholder.SdcardBrowserActivity", "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder", "members/com.brivolin.insider.model.Section", "members/com.brivolin.insider.library.operation.SectionDownload", "members/com.brivolin.insider.library.operation.SectionUpdate", "members/com.brivolin.insider.library.settings.SettingsActivity", "members/com.brivolin.insider.jsapi.SettingsApi", "members/com.brivolin.insider.library.settings.SettingsFragment", "members/com.brivolin.insider.utils.SharedPreferencesFactory", "members/com.brivolin.insider.signal.SignalFactory", "members/com.brivolin.insider.library.operation.SignIn", "members/com.brivolin.insider.library.operation.SignOut", "members/com.brivolin.insider.instantviewing.InstantDownloadUtils", "members/com.brivolin.insider.instantviewing.InstantViewingUtils", "members/com.brivolin.insider.content.overlays.SlideshowAnimator", "members/com.brivolin.insider.library.operation.StackDownloadManager", "members/com.brivolin.insider.utils.factories.StreamFactory", "members/com.brivolin.insider.model.Subscription", "members/com.brivolin.insider.library.operation.Subscribe", "members/com.brivolin.insider.jsapi.TransactionApi", "members/com.brivolin.insider.utils.concurrent.ThreadUtils", "members/com.brivolin.insider.folioview.toc.TocListAdapter", "members/com.brivolin.insider.folioview.toc.TocListView", "members/com.brivolin.insider.folioview.toc.TocListItemView", "members/com.brivolin.insider.analytics.TrackerService", "members/com.brivolin.insider.analytics.TrackerServiceUtils", "members/android.support.v4.util.TimeUtils", "members/com.brivolin.insider.persistence.UpgradeHelper", "members/com.brivolin.insider.analytics.overlays.VideoOverlayTracker", "members/com.brivolin.insider.content.overlays.VideoOverlayView", "members/com.brivolin.insider.folioview.model.VideoOverlayViewModel", "members/com.brivolin.insider.folioview.controller.ViewControllerFactory", "members/com.adobe.dps.sdk.ViewerSdkService", "members/com.brivolin.insider.utils.factories.ViewFactory", "members/com.brivolin.insider.library.operation.ViewFolio", "members/com.brivolin.insider.content.overlays.web.WebOverlayView", "members/com.brivolin.insider.WebViewActivity", "members/com.brivolin.insider.web.WebViewUtils" };
  private static final Class<?>[] STATIC_INJECTIONS = { BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class, Folio.class, OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class };
  /**
   * No other modules are included. When the module is checked as complete, its dependencies must
   * be met by its own bindings or by types Dagger can build itself.
   */
  private static final Class<?>[] INCLUDES = {  };

  public ApplicationModule$$ModuleAdapter() {
    // Arguments in ModuleAdapter order: the injectable keys; the static-injection classes;
    // overrides false, so these bindings may not replace same-key bindings from another module;
    // the includes; complete true, so graph validation expects every dependency to resolve; and
    // library true, so bindings that no entry point uses are not reported as errors. The library
    // flag agrees with library = true on the annotation.
    super(INJECTS, STATIC_INJECTIONS, false , INCLUDES, true, true);
  }

  /**
   * Dagger calls this when a graph is built from the module class instead of from a supplied
   * instance. The module it returns holds no MainApplication, because only the one-argument
   * constructor sets that field.
   */
  @Override
  protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // Application, MainApplication and Context are separate keys served by separate module
    // methods, but all three return the one stored application object.
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("com.brivolin.insider.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    // The ApplicationOpenHelper adapter asks the Linker for exactly this Context string in attach,
    // so the two keys must stay identical for that dependency to resolve.
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Binding ObjectGraph itself lets injected classes pull further objects from the graph at run
    // time.
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    map.put("com.brivolin.insider.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("com.brivolin.insider.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("com.brivolin.insider.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    // Keyed by the AuthenticationProvider type only. Which concrete service stands behind it is
    // decided inside the module method, not by the key.
    map.put("com.brivolin.insider.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ScheduledExecutorService>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideScheduledExecutor()}.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    /**
     * Module whose method produces the value. It is the same instance shared by every adapter
     * created in getBindings.
     */
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // Binding arguments: the provide key, matching the map key; a null members key, because this
      // binding only provides and never injects fields; singleton true, so the graph keeps the
      // first executor it gets; and a requiredBy label that Dagger shows in error messages.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "com.brivolin.insider.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      // Marks the binding as library, so Dagger does not report it as unused when no injected
      // class asks for it.
      setLibrary(true);
    }

    @Override
    public ScheduledExecutorService get() {
      // The singleton flag means this runs at most once per graph, and every consumer shares the
      // same six-thread pool.
      return module.provideScheduledExecutor();
    }
  }

  /**
   * A {@code Binding<ImageLoader>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideImageLoader()}.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      // The singleton flag matters here. provideImageLoader calls init on the global ImageLoader
      // each time it runs, and caching the binding limits that to one call per graph.
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "com.brivolin.insider.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ImageLoader get() {
      // The module method takes no arguments, so this adapter has nothing to link and needs no
      // attach or getDependencies override.
      return module.provideImageLoader();
    }
  }

  /**
   * A {@code Binding<AuthenticationProvider>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideAuthenticationProvider(SettingsService)}.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider> implements Provider<AuthenticationProvider> {
    /**
     * Handle to the SettingsService binding. It is null until attach runs, so get works only after
     * the graph has linked this adapter.
     */
    private Binding<SettingsService> settingsService;
    private final ApplicationModule module;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      // Singleton true: the provider chosen on the first get is cached and returned to every later
      // consumer.
      super("com.brivolin.insider.auth.AuthenticationProvider", null, true, "com.brivolin.insider.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Asks the Linker for the SettingsService key. ApplicationModule.class is passed as the
      // requester so that a missing binding can be traced back to this module in error output.
      settingsService = (Binding<SettingsService>)linker.requestBinding("com.brivolin.insider.configuration.SettingsService", ApplicationModule.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> deps, Set<Binding<?>> callerDeps) {
      // Reporting the SettingsService binding lets graph validation confirm it exists and include
      // it when checking for cycles. callerDeps is left unchanged because this adapter injects no
      // members.
      deps.add(settingsService);
    }

    @Override
    public AuthenticationProvider get() {
      // Reads the current SettingsService only on the first call, because the result is cached as
      // a singleton. The provider picked from the settings at that moment is the one every later
      // request receives.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  /**
   * A {@code Binding<ConnectivityManager>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideConnectivityManager()}.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager> implements Provider<ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      // Singleton true: one ConnectivityManager is looked up from the system and then reused for
      // the life of the graph.
      super("android.net.ConnectivityManager", null, true, "com.brivolin.insider.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConnectivityManager get() {
      // Fetched from the system service through the module on the first request only.
      return module.provideConnectivityManager();
    }
  }

  /**
   * A {@code Binding<AnimatorSetFactory>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideAnimatorSetFactory()}.
   */
  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<AnimatorSetFactory> implements Provider<AnimatorSetFactory> {
    private final ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(ApplicationModule module) {
      // Singleton true, so all consumers share one AnimatorSetFactory.
      super("com.brivolin.insider.content.overlays.AnimatorSetFactory", null, true, "com.brivolin.insider.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AnimatorSetFactory get() {
      // Plain delegation with no dependencies to link.
      return module.provideAnimatorSetFactory();
    }
  }

  /**
   * A {@code Binding<DownloadManager>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideDownloadManager()}.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager> implements Provider<DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      // Singleton true: every class that injects DownloadManager receives the same manager object.
      super("com.brivolin.insider.library.operation.DownloadManager", null, true, "com.brivolin.insider.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DownloadManager get() {
      // The module builds the concrete manager, so consumers see only the DownloadManager type.
      return module.provideDownloadManager();
    }
  }

  /**
   * A {@code Binding<ApplicationOpenHelper>} which implements
   * {@link com.brivolin.insider.ApplicationModule#providesApplicationOpenHelper(Context)}.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper> implements Provider<ApplicationOpenHelper> {
    /**
     * Handle to the Context binding, which the ProvideContext adapter in this same module serves.
     * It stays null until attach.
     */
    private Binding<Context> appContext;
    private final ApplicationModule module;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      // Singleton true. This keeps the OrmLite helper lookup and its members injection in
      // providesApplicationOpenHelper to one run per graph.
      super("com.brivolin.insider.persistence.ApplicationOpenHelper", null, true, "com.brivolin.insider.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests the Context key so that the graph can link this adapter to the Context binding
      // before get is called.
      appContext = (Binding<Context>)linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> deps, Set<Binding<?>> callerDeps) {
      // Declares Context as the only dependency, so validation fails early if no Context binding
      // exists.
      deps.add(appContext);
    }

    @Override
    public ApplicationOpenHelper get() {
      // Passes the Context binding's result, the stored application, into the module method, which
      // hands it to OrmLite.
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }

  /**
   * A {@code Binding<Resources>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideResources()}.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      // Singleton false: each request calls provideResources again and returns whatever the
      // application reports at that moment.
      super("android.content.res.Resources", null, false, "com.brivolin.insider.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Resources get() {
      // Not cached, so no graph-level copy of the Resources is held here.
      return module.provideResources();
    }
  }

  /**
   * A {@code Binding<ObjectGraph>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideGraph()}.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph> implements Provider<ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      // Singleton false. Caching is not needed, because the module returns the graph the
      // application already holds.
      super("dagger.ObjectGraph", null, false, "com.brivolin.insider.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ObjectGraph get() {
      // Returns the application's graph on every request.
      return module.provideGraph();
    }
  }

  /**
   * A {@code Binding<Context>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // Singleton false. The module hands back its stored field, so every request already yields
      // the same object.
      super("android.content.Context", null, false, "com.brivolin.insider.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Resolves to the stored application object.
      return module.provideContext();
    }
  }

  /**
   * A {@code Binding<MainApplication>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideMainApplication()}.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication> implements Provider<MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      // Singleton false, for the same reason as the Context binding: the result is a field of the
      // module.
      super("com.brivolin.insider.MainApplication", null, false, "com.brivolin.insider.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MainApplication get() {
      // Returns the same object as the Application and Context bindings, typed as MainApplication.
      return module.provideMainApplication();
    }
  }

  /**
   * A {@code Binding<Application>} which implements
   * {@link com.brivolin.insider.ApplicationModule#provideApplication()}.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application> implements Provider<Application> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // Singleton false: the value comes straight from the module's stored field.
      super("android.app.Application", null, false, "com.brivolin.insider.ApplicationModule.provideApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Returns the stored application as the platform Application type.
      return module.provideApplication();
    }
  }
}
