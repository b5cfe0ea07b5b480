/*
 * After initialization finishes, initializes the shared registry and then looks up its Crashlytics
 * component.
 */
package app.init;

import app.registry.AppRegistry;
import app.startup.InitNotifier;

public final class CrashlyticsInitializer implements InitNotifier.InitListener {
    @Override
    public final void onInitialized() {
        AppRegistry registry = AppRegistry.getInstance();
        // The registry is initialized before the lookup so that the components map is filled when
        // it is read.
        registry.initialize();
        CrashlyticsComponent component = (CrashlyticsComponent) registry.components.get(CrashlyticsComponent.class);
    }
}
