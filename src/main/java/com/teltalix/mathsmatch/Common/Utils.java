package com.teltalix.mathsmatch.Common;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.teltalix.mathsmatch.R;

public class Utils {

    /**
     * Tells whether a network is connected, without telling the user anything.
     */
    public static boolean isInternetConnectedWithoutDialog(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows a message with a title and a single OK button that closes it.
     */
    public static void showSingleDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), null)
                .show();
    }

    /**
     * Builds, but does not show, a dialog holding the given view. It closes only through the
     * view's own buttons.
     */
    public static AlertDialog customDialog(Context context, View view) {
        return new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();
    }
}
