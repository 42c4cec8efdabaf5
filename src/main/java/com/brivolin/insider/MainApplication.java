/*
 * Application class that keeps a static reference to itself and builds the Dagger object graph
 * from ApplicationModule at startup. It then runs static injection and tracks the resumed activity
 * through lifecycle callbacks. Activities inject themselves through
 * getApplication().getApplicationGraph(). The static accessors return null until onCreate has run.
 */
package com.brivolin.insider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import dagger.ObjectGraph;

/**
 * The application: holds the Dagger graph and the activity in front.
 */
public class MainApplication extends Application {

    private static MainApplication _application;

    private ObjectGraph _applicationGraph;
    private Activity _currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static reference is set before the graph is built, so code that runs during graph
        // creation or static injection can already reach the application.
        _application = this;
        _applicationGraph = ObjectGraph.create(new ApplicationModule(this));
        _applicationGraph.injectStatics();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                _currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The reference is cleared only when the paused activity is the tracked one, so a
                // newer activity that resumed earlier stays recorded.
                if (_currentActivity == activity) {
                    _currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static MainApplication getApplication() {
        return _application;
    }

    public static Context getAppContext() {
        return _application;
    }

    /** The resumed activity, or null when none is. */
    public static Activity getCurrentActivity() {
        return _application._currentActivity;
    }

    public ObjectGraph getApplicationGraph() {
        return _applicationGraph;
    }
}
