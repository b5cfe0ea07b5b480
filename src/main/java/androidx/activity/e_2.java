package androidx.activity;

public final class e_2 implements ka.a_2 {
    public final ComponentActivity activity;

    public e_2(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    /**
     * Exposes ComponentActivity.c for this activity through the single method b().
     */
    @Override
    public final Object b() {
        return ComponentActivity.c(this.activity);
    }
}
