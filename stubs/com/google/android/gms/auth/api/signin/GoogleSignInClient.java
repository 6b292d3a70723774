/*
 * Stand-in for Google sign-in's client: play-services-auth signs in only through the Google Play
 * services app, which is not here. Signing in is choosing a Google account on the device, through
 * Android's own account chooser.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /**
     * The chooser's result carries the chosen account's name as AccountManager.KEY_ACCOUNT_NAME.
     */
    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                null, null, null, null);
    }
}
