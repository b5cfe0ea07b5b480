// Stand-in for Google Mobile Ads initialization: the app's completion listener (it asks for nothing more).
package startup;

public final class AdsInitListener {
    public void onInitializationComplete() {
    }
}
