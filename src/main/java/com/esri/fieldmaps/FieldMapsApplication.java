/*
 * Starts the application process: onCreate hands the application context and one app-wide
 * coroutine scope to shared singletons for settings, logging, networking, authentication, users,
 * offline data, the map runtime, location and notifications, then installs analytics. The steps
 * run in a fixed order because later ones read state set by earlier ones, such as the preferences
 * and the user store. A collector on the current-user flow sets up per-user storage and settings
 * for each non-null user and clears offline state when the user becomes null. After creation, the
 * lifecycle callbacks only log, except onTerminate, which also unregisters the network callback.
 */
package com.esri.fieldmaps;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import app.account.AnonymousUserInfo;
import app.account.SharedPreferencesUserStore;
import app.account.UserService;
import app.account.UserStore;
import app.analytics4.Analytics;
import app.analytics4.AnalyticsTracker;
import app.analytics4.PinpointAnalyticsTracker;
import auth.LoginMode;
import auth.OAuthConfigurations;
import auth.SetupServiceJob;
import com.esri.account.User;
import com.esri.analytics.UserAnalyticInfo;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.TransformationCatalog;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.SharedPreferencesCredentialPersistence;
import app.auth.AuthSettings;
import app.editing.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.encoding.ViewModelScopeKt;
import app.extensions.ContextUtilsKt;
import app.featureutils.FeatureUtils;
import app.featureutils.ResultKt;
import app.featureutils.StyleableAttributes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.alvevex.EventsNotificationChannel;
import app.alvevex.MonitorNotificationChannel;
import app.notifications.NotificationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import app.location2.GnssServices;
import app.locationprofile.ProjectionEngineFilesDownloadManager;
import logging.AppLogger;
import logging.LogsDao;
import app.maphost.UrlSchemeManager;
import app.markup2.ArrowSymbolFactory;
import app.offline.OfflineDataManager;
import kotlin.reflect.KProperty;
import app.settings3.AppSettings;
import app.settings3.SettingsRepository;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import tracking2.TrackingLocationsChannel;
import tracking2.TrackingStatusChannel;
import app.ui.NetworkMonitor;
import app.ui.UncaughtExceptionForwarder;
import app.offline.work.DownloadWorkerChannel;
import app.offline.work.SyncWorkerChannel;

public final class FieldMapsApplication extends Application {

    /**
     * Shared by settings, URL scheme, projection, GNSS, user service and authentication setup, so
     * work those singletons launch lives as long as the application.
     */
    public final kotlinx.coroutines.CoroutineScope applicationScope;

    public FieldMapsApplication() {
        // A supervisor job with no parent, so one failing child coroutine does not cancel the
        // others in the scope.
        kotlinx.coroutines.Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Adding the Main dispatcher makes coroutines launched here start on the main thread
        // unless they switch context.
        applicationScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(kotlinx.coroutines.Dispatchers.getMain()));
    }

    /**
     * Builds the user-agent suffix "arcgis-fieldmaps/<versionName> (<installId>)"; for example,
     * version name 2.1 and install id abc give "arcgis-fieldmaps/2.1 (abc)". A failed package
     * lookup puts "unknown-version" in place of the version name.
     */
    public final String getAppVersionInfo() {
        String versionName;
        try {
            // From API 33 the PackageInfoFlags overload replaces the deprecated int-flags overload
            // of getPackageInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                versionName = this.getPackageManager()
                        .getPackageInfo(this.getPackageName(), PackageManager.PackageInfoFlags.of(0)).versionName;
            } else {
                PackageInfo packageInfo =
                        this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                versionName = packageInfo != null ? packageInfo.versionName : "unknown-version";
            }
        } catch (PackageManager.NameNotFoundException exception) {
            versionName = "unknown-version";
        }

        String installId = AppSettings.getUniqueInstallId();
        return String.format("arcgis-fieldmaps/%s (%s)", versionName, installId);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Installed first so that an exception thrown by any later initialization step is logged
        // and tracked.
        initializeAppCrashReporting();

        // Must come before the logger and request configuration steps, which read AppSettings
        // preferences and flows.
        initializeSettingsManager();

        initializeUrlSchemeManager();

        initializeAppLogger();

        initializeNetworkMonitor();

        initializeRequestConfiguration();

        initializeAuthenticationManager();

        // Starts collecting the current-user flow before initializeUserService publishes the
        // stored user.
        observeUserService();

        // Sets UserService.userServiceStore, which initializeUserService reads, so this call must
        // stay ahead of it.
        initializeOfflineDataManager();

        initializeUserService();

        initializeImageCache();

        initializeArcGisEnvironment();

        initializeProjectionManager();

        initializeAuthenticationSecurityPolicy();

        initializeLocationServices();

        registerNotificationChannels();

        // Runs last, so the tracker is not yet assigned while initializeUserService runs earlier
        // in this method.
        initializeAnalytics();
    }

    /**
     * Wraps the previously installed default handler together with crashAction in a forwarder, so
     * the earlier handler is kept rather than replaced.
     */
    private void initializeAppCrashReporting() {
        Function1 crashAction = error -> {
            Throwable throwable = (Throwable) error;
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();

            // Keeps at most the first 199 characters: a 500-character trace is cut to 199, and a
            // 50-character trace is kept whole. The same shortened text is both logged and
            // tracked.
            String sanitizedStackTrace = stackTrace.substring(0, Math.min(199, stackTrace.length()));

            AppLogger.log("Uncaught exception!\n" + sanitizedStackTrace, AppLogger.LogCategory.Debug,
                    throwable);

            Analytics.track(Analytics.INSTANCE, "Crash", sanitizedStackTrace, null, null, 12);

            return Unit.INSTANCE;
        };
        Thread.UncaughtExceptionHandler existingExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        UncaughtExceptionForwarder exceptionForwarder = new UncaughtExceptionForwarder(
                crashAction, existingExceptionHandler);
        Thread.setDefaultUncaughtExceptionHandler(exceptionForwarder);
    }

    private void initializeSettingsManager() {
        // "<package>_preferences" in private mode is the file name Android uses for the default
        // shared preferences, so values stored through the default preferences are read here too.
        AppSettings.preferences = getApplicationContext().getSharedPreferences(
                getApplicationContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AppSettings.restrictionsManager = ContextUtilsKt.getRestrictionsManager(getApplicationContext());
        AppSettings.scope = this.applicationScope;
    }

    private void initializeUrlSchemeManager() {
        UrlSchemeManager.scope = this.applicationScope;
    }

    private void initializeArcGisEnvironment() {
        // Encoded runtime license key
        Integer[] licBytes = {/* license key placeholder */};
        String licenseRaw = FeatureUtils.xorChars(
                kotlin.collections.CollectionsKt.listOfNotNull(licBytes));
        ArcGISRuntimeEnvironment.setLicense(licenseRaw, StyleableAttributes.buildStringTable());

        Context context = getApplicationContext();
        // The runtime's downloads are written to its temp folder first (FileDownloader).
        FileUtils.setEnvironmentTempDir(context.getCacheDir().getAbsolutePath());
        // getExternalFilesDir returns null when shared storage is unavailable; in that case no
        // projection engine directory is set.
        File externalDir = context.getExternalFilesDir(null);
        if (externalDir != null) {
            File dataDir = kotlin.io.FilesKt.resolve(externalDir, "pedata");
            // The result of mkdirs is ignored; it returns false when the folder already exists.
            dataDir.mkdirs();

            String projectionPath = dataDir.getAbsolutePath();
            TransformationCatalog.setProjectionEngineDirectory(projectionPath);
        }
    }

    /**
     * Stores the context and scope statically; the download manager can only be used after this
     * runs.
     */
    private void initializeProjectionManager() {
        Context context = getApplicationContext();

        ProjectionEngineFilesDownloadManager.applicationContext = context;
        ProjectionEngineFilesDownloadManager.applicationScope = this.applicationScope;
    }

    private void initializeAuthenticationSecurityPolicy() {
        // The listener only logs whether the certificate was marked trusted; the decision is made
        // elsewhere.
        AuthenticationManager.setSelfSignedCertificateListener(response -> AppLogger.log("Self-signed certificate trusted: " + response.isTrusted(), AppLogger.LogCategory.Authentication, 4));
    }

    private void initializeLocationServices() {
        Context context = getApplicationContext();
        GnssServices.applicationContext = context;
        GnssServices.applicationScope = this.applicationScope;
    }

    /**
     * Registers nine channels, all at default importance except the events channel, which is high.
     */
    private void registerNotificationChannels() {
        registerChannel(StreamingNotificationConfig.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(AveragingNotificationConfig.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(LocationNotificationConfig.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(DownloadWorkerChannel.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(SyncWorkerChannel.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(TrackingLocationsChannel.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(TrackingStatusChannel.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(MonitorNotificationChannel.INSTANCE, NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(EventsNotificationChannel.INSTANCE, NotificationManager.IMPORTANCE_HIGH);
    }

    /** Gives the helper this context and creates its channel (creating an existing channel again changes nothing). */
    private void registerChannel(NotificationHelper helper, int importance) {
        helper.context = this;
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(helper.getChannelId(this), helper.getChannelName(getResources()), importance));
    }

    private void initializeImageCache() {
        // Each lambda fetches the application context when called instead of storing a context in
        // these objects.
        ThumbnailCache.requireContext = (Function0) () -> {
            return getApplicationContext();
        };
        ArrowSymbolFactory.contextProvider = (Function0) () -> {
            return getApplicationContext();
        };
        OfflineDataManager.requireContext = (Function0) () -> {
            return getApplicationContext();
        };
    }

    private void initializeAppLogger() {
        Context context = getApplicationContext();
        // Reads a flow held in AppSettings, which is why initializeSettingsManager must run first.
        kotlinx.coroutines.flow.MutableStateFlow loggingEnabled =
                (kotlinx.coroutines.flow.MutableStateFlow) AppSettings.loggingEnabledFlow.getValue();

        // The shared logs database ("logs")
        AppLogger.logsDao = new LogsDao(context);
        AppLogger.isLoggingEnabled = loggingEnabled;

        // Startup entries record the device manufacturer, model and OS level to help interpret
        // later logs.
        AppLogger.log("Application created", AppLogger.LogCategory.AppLifeCycle, 4);
        AppLogger.log("Build.MANUFACTURER " + Build.MANUFACTURER, AppLogger.LogCategory.Debug, 4);
        AppLogger.log("Build.MODEL " + Build.MODEL, AppLogger.LogCategory.Debug, 4);
        AppLogger.log("Build.VERSION.SDK_INT " + Build.VERSION.SDK_INT, AppLogger.LogCategory.Debug, 4);
        AppLogger.log("Build.VERSION.RELEASE " + Build.VERSION.RELEASE, AppLogger.LogCategory.Debug, 4);
    }

    private void initializeRequestConfiguration() {
        // A proxy is set only when the flag is on and both host and port are present; for example,
        // enabled with a host but no stored port sets no proxy.
        boolean isEnabled = AppSettings.getPreferences().getBoolean("setting_is_proxy_info_enabled", false);
        if (isEnabled) {
            String host = AppSettings.getPreferences().getString("setting_proxy_host", null);
            Integer port = AppSettings.getProxyPort();
            boolean validParams = host != null && port != null;
            if (validParams) {
                RequestConfiguration.setProxyInfo(host, port);
            }
        }

        try {
            String version = getAppVersionInfo();
            RequestConfiguration.setAdditionalUserAgentInfo(version);
        } catch (Exception exception) {
            // An undeclared IOException is ignored; anything else is passed on
            if (!(exception instanceof IOException)) {
                throw exception;
            }
        }
    }

    private void initializeNetworkMonitor() {
        Context context = getApplicationContext();
        // The same callback object is unregistered in onTerminate.
        ContextUtilsKt.getConnectivityManager(context).registerDefaultNetworkCallback(NetworkMonitor.networkCallback);
    }

    private void initializeAnalytics() {
        AnalyticsTracker tracker = new PinpointAnalyticsTracker(this);
        Analytics.tracker = tracker;
    }

    /**
     * Collects UserService.currentUserFlow on the application scope and runs UserObserver for each
     * emitted value, null included.
     */
    private void observeUserService() {
        final class UserObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object user;

            public UserObserver(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                // Each emission gets a fresh observer via create, which holds that emission's
                // user, and then runs its body.
                return ((UserObserver) (Continuation) create((User) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                UserObserver observer = new UserObserver(continuation);
                observer.user = obj;

                return (Continuation<Unit>) (Continuation) observer;
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                // Rethrows when the resume value carries a failure; otherwise the body continues.
                ResultKt.throwOnFailure($result);
                User user= (User) this.user;

                if (user != null) {
                    AppLogger.log("New user observed inside application", AppLogger.LogCategory.Authentication, 4);
                    Function2<CoroutineScope, Continuation<? super Unit>, Object> newUserCoroutine = (scope, continuation) -> OnNewUserCoroutineKt.onNewUserCoroutine(user, FieldMapsApplication.this, continuation);
                    // The new-user coroutine starts before the directory check below, so it runs
                    // even when external storage is unavailable.
                    CoroutineLauncher.launch(applicationScope, null, null, newUserCoroutine, 3);

                    File documentsDir = getExternalFilesDir(null);
                    // Without an external files directory, the offline directories, map-area
                    // counts, data migration and URL-scheme delegate are all left unchanged for
                    // this user.
                    if (documentsDir != null) {
                        OfflineDataManager.documentsDirectory = documentsDir;

                        // getExternalFilesDirs may contain null entries for unmounted volumes;
                        // only non-null entries are kept, so [primary, null] yields a one-element
                        // list.
                        File[] contextDirs = getExternalFilesDirs(null);
                        if (contextDirs == null) {
                            contextDirs = new File[0];
                        }

                        ArrayList<File> pathsList = new ArrayList<>();
                        for (File dir : contextDirs) {
                            if ((dir != null ? dir.getAbsolutePath() : null) != null) {
                                pathsList.add(dir);
                            }
                        }
                        OfflineDataManager.documentsDirectories = pathsList;

                        SettingsRepository userSettings = user.getUserSettings();
                        // Property metadata passed to the delegated getter that reads the map-area
                        // counts flow from the user's settings.
                        KProperty<Object> mapAreaCountsProperty = SettingsRepository.PROPERTIES[9];
                        kotlinx.coroutines.flow.MutableStateFlow mapAreaCounts =
                                userSettings.onDemandMapAreaCounts.getValue(userSettings, mapAreaCountsProperty);
                        OfflineDataManager.onDemandMapAreaCounts = mapAreaCounts;

                        Function2<CoroutineScope, Continuation<? super Unit>, Object> migrationCoroutine =
                                (scope, continuation) -> MigrateV1UserDataCoroutineKt.migrateV1UserData(user, FieldMapsApplication.this, continuation);
                        // Launched next to the new-user coroutine; nothing here orders the two.
                        CoroutineLauncher.launch(applicationScope, null, null, migrationCoroutine, 3);

                        SettingsRepository currentSettings = user.getUserSettings();
                        UrlSchemeManager.INSTANCE.setUrlSchemeLocationProfileDelegate(currentSettings);
                    }
                } else {
                    AppLogger.log("User being cleared inside application", AppLogger.LogCategory.Authentication, 4);
                    // Sign-out empties the cached offline items and sync info and marks offline
                    // data as not loaded.
                    OfflineDataManager.offlineItems.clear();
                    OfflineDataManager.syncInfos.clear();
                    OfflineDataManager.loaded.setValue(Boolean.FALSE);
                }

                return Unit.INSTANCE;
            }
        }
        // A template instance with no completion; onEach calls its invoke, which creates a fresh
        // observer for each value.
        UserObserver observer = new UserObserver(null);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(UserService.currentUserFlow, observer),
                this.applicationScope);
    }

    /**
     * Sets the cache directory and configures UserService with the scope, a preferences-backed
     * store and the anonymous user's name and full name from resources, then launches
     * setupService.
     */
    private void initializeOfflineDataManager() {
        File cacheDir = getCacheDir();
        OfflineDataManager.cacheDirectory = cacheDir;

        Context context = getApplicationContext();
        UserStore store = new SharedPreferencesUserStore(context);

        Resources resources = getResources();
        String username = resources.getString(R.string.anonymous_user_username);
        String fullname = resources.getString(R.string.anonymous_user_fullname);
        AnonymousUserInfo anonymousUserInfo = new AnonymousUserInfo(username, fullname);

        kotlinx.coroutines.CoroutineScope scope = this.applicationScope;
        UserService.scope = scope;
        UserService.userServiceStore = store;
        UserService.INSTANCE.setUserConfig(anonymousUserInfo);
        // setupService runs later on the main dispatcher, while initializeUserService runs
        // synchronously within the same onCreate.
        CoroutineLauncher.launch(scope, null, null, (setupScope, continuation) -> UserService.INSTANCE.setupService(continuation), 3);
    }

    private void initializeAuthenticationManager() {
        Context context = getApplicationContext();
        String clientId = context.getString(R.string.oauth_client_id);
        String redirectUri = context.getString(R.string.oauth_redirect_uri) + "://"
                + context.getString(R.string.oauth_redirect_host);
        // A managed restriction chooses the login mode: true means in-app, false means redirect,
        // and an absent value means unspecified.
        Boolean useInAppAuth = ContextUtilsKt.getRestrictionFlag(
                ContextUtilsKt.getRestrictionsManager(context), "useInAppAuth");
        LoginMode loginMode;
        if (useInAppAuth != null) {
            if (useInAppAuth) {
                loginMode = LoginMode.IN_APP;
            } else {
                loginMode = LoginMode.REDIRECT;
            }
            if (loginMode == null) {
                loginMode = LoginMode.UNSPECIFIED;
            }
        } else {
            loginMode = LoginMode.UNSPECIFIED;
        }
        SharedPreferencesCredentialPersistence persistence = new SharedPreferencesCredentialPersistence(context);
        BrowserAvailabilityCheck launcher = new BrowserAvailabilityCheck(context);
        MaxRefreshTokenExpirationProvider callbacks = new MaxRefreshTokenExpirationProvider(context);
        FieldMapsOAuthConfiguration oauthConfiguration = new FieldMapsOAuthConfiguration(clientId, redirectUri,
                loginMode, persistence, launcher, callbacks);

        kotlinx.coroutines.CoroutineScope scope = this.applicationScope;
        OAuthConfigurations.configuration = oauthConfiguration;
        // Credential persistence is set synchronously, before the setup job is launched on the
        // scope.
        AuthenticationManager.CredentialCache.setPersistence(oauthConfiguration.credentialPersistence);
        CoroutineLauncher.launch(scope, null, null, (setupScope, continuation) -> new SetupServiceJob(oauthConfiguration).run(continuation), 3);
    }

    /**
     * Loads the stored user and publishes it, or null when none is stored. Analytics is enabled
     * only when that user has analytics info, and a missing user id is passed as an empty string.
     */
    private void initializeUserService() {
        UserStore store = UserService.userServiceStore;

        User storeUser = store.loadUser();
        if (storeUser != null) {
            boolean hasAnalytics = storeUser.getUserAnalyticsInfo() != null;
            Analytics.enabled = hasAnalytics;
            UserAnalyticInfo info = storeUser.getUserAnalyticsInfo();
            Analytics.userInfo = info;
            String string = info != null ? info.userId : null;
            String userID = string != null ? string : "";
            AnalyticsTracker tracker = Analytics.tracker;
            // The tracker is assigned by initializeAnalytics, which runs later in onCreate, so it
            // can be null here.
            if (tracker != null) {
                tracker.setUserId(userID);
            }
        } else {
            storeUser = null;
        }

        UserService.publishUser(storeUser);
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this cleanup is not
     * reached on real devices.
     */
    @Override
    public final void onTerminate() {
        super.onTerminate();

        Context context = getApplicationContext();
        // Unregisters the callback that initializeNetworkMonitor registered.
        ContextUtilsKt.getConnectivityManager(context).unregisterNetworkCallback(NetworkMonitor.networkCallback);

        AppLogger.log("Application terminated", AppLogger.LogCategory.AppLifeCycle, 4);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        AppLogger.log("Low memory reported inside application", AppLogger.LogCategory.AppLifeCycle, 4);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        String msg = "Application asked to trim memory, level :: " + level;
        AppLogger.log(msg, AppLogger.LogCategory.AppLifeCycle, 4);
    }
}
