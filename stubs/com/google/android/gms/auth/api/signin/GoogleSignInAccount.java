/*
 * Stand-in for Google sign-in's account (play-services-auth signs in only through the Google Play
 * services app, which is not here): the account the player chose.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }
}
