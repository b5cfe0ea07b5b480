/*
 * Wraps a ComponentActivity as a Kotlin no-argument function, so calling it reports that activity
 * fully drawn and returns Unit.
 */
package androidx.activity;

public final class ReportFullyDrawnAction implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public ReportFullyDrawnAction(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    /**
     * Reports this activity fully drawn through the single method invoke().
     */
    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return kotlin.Unit.INSTANCE;
    }
}
