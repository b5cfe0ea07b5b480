// Stand-in for Firebase concurrent's executors registrar: the key of its scheduled executor.
package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;

import b8.q;

public final class ExecutorsRegistrar {
    public static final q<ScheduledExecutorService> a = new q<>(ScheduledExecutorService.class);

    private ExecutorsRegistrar() {
    }
}
