/*
 * Keeps the premium flag, purchased product and purchase token in the private SharedPreferences
 * file "PremiumUser". Every accessor checks context first: when it is null, reads fall back to
 * false or an empty string and writes do nothing. Writes use apply(), so a read right after a
 * write sees the new value in memory while the disk write finishes in the background. The value
 * saved under "tokenID" has no reader in this class.
 */
package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

public final class PremiumPreferences {

    public final Context   context;
    public final SharedPreferences prefs;
    public PremiumPreferences(Context context){
        this.context = context;
        this.prefs = context.getSharedPreferences("PremiumUser", Context.MODE_PRIVATE);
    }

    /*──────────────────────  Query helpers  ──────────────────────*/

    public final boolean isPremium () {
        if (context != null) {
            return prefs.getBoolean("premium", false);
        }
        return false;
    }

    public final String getPurchasedProduct() {
        if (context != null)
            return prefs.getString("PurchasedProduct", "");
        return "";
    }

    /*──────────────────────  Mutation helpers  ──────────────────────*/

    public final void setPremium(boolean value) {
        if (context != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("premium", value);
            editor.apply();
        }
    }

    public final void setPurchasedProduct (String product) {
        if (context != null){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("PurchasedProduct", product);
            editor.apply();
        }
    }

    public final void setTokenId (String tokenId){
        if (context != null){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("tokenID",  tokenId);
            editor.apply();
        }
    }

}
