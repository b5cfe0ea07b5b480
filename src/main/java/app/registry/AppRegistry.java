/*
 * A process-wide registry. register builds the single instance from the application context and
 * fires its InitNotifier with a CrashlyticsInitializer listener. initialize adds the
 * CrashlyticsComponent to components at most once. getInstance throws IllegalStateException until
 * register has run.
 */
package app.registry;

import android.content.Context;

import app.init.CrashlyticsComponent;
import app.init.CrashlyticsInitializer;
import app.startup.InitNotifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's component registry, registered once from the application; its components are made by
 * initialize().
 */
public final class AppRegistry {
    private static AppRegistry instance;

    public final Context context;
    public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();
    public final InitNotifier notifier = new InitNotifier();

    private AppRegistry(Context context) {
        this.context = context;
    }

    public static AppRegistry register(Context ctx) {
        AppRegistry registry;
        // Creation is locked, so two racing calls get the same instance. A second call returns
        // early, before another listener is added or notified.
        synchronized (AppRegistry.class) {
            if (instance != null) {
                return instance;
            }
            // The application context is kept, so an activity passed in is not held for the life
            // of the process.
            registry = new AppRegistry(ctx.getApplicationContext());
            instance = registry;
        }
        // Listener setup runs outside the lock after the instance is published. A listener can
        // therefore call getInstance, which takes the same class lock, without waiting.
        registry.notifier.addListener(new CrashlyticsInitializer());
        registry.notifier.notifyInitialized();
        return registry;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppRegistry.register(context) has not been called");
        }
        return instance;
    }

    public synchronized void initialize() {
        // The check and the put run under the instance lock, so only one CrashlyticsComponent is
        // built and its marker check runs once.
        if (!components.containsKey(CrashlyticsComponent.class)) {
            components.put(CrashlyticsComponent.class, new CrashlyticsComponent(context));
        }
    }
}
