// Stand-in for Firebase concurrent's UI executor (R8-renamed): runs tasks on the main thread.
package c8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum p_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
