/*
 * Stand-in for Google sign-in: play-services-auth signs in only through the Google Play services
 * app, which is not here. The sign-in intent's result carries the chosen account's name; the
 * account signed in last is kept in the app's shared preferences file "google_sign_in".
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private static final String ACCOUNT = "account";

    /**
     * The store of the app that asked for the sign-in whose result comes next.
     */
    private static SharedPreferences signInStore;

    private GoogleSignIn() {
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        signInStore = store(context);
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No account was chosen")));
        }
        if (signInStore != null) {
            signInStore.edit().putString(ACCOUNT, name).apply();
        }
        return Tasks.forResult(new GoogleSignInAccount(name));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = store(context).getString(ACCOUNT, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }
}
