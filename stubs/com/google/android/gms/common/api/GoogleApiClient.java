/*
 * Stand-in for the Google API client of play-services-base, whose connection runs through the
 * Google Play services app, which is not here. It connects once a player has signed in through
 * the stand-in GoogleSignIn.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class GoogleApiClient {

    private Context context;
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        connected = GoogleSignIn.getLastSignedInAccount(context) != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
