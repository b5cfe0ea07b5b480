package androidx.activity;

public final class e_2 implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public e_2(ComponentActivity componentActivity) {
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
