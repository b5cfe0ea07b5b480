// Stand-in for an androidx.core internal (ActivityRecreator): the reflected members it recreates
// through below API 28. None is found here, so callers take the plain recreate() path.
package d0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f_2 {
    public static Class<?> a;
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    /** Watches the activity being recreated until its token is known. */
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        public Object a;
        public Activity b;

        public a_2(Activity activity) {
            this.b = activity;
        }

        /**
         * These hooks are empty here, while the androidx callback records when the watched
         * activity starts and queues its stop when it pauses.
         */
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) {
            if (b == activity) {
                b = null;
            }
        }
    }
}
