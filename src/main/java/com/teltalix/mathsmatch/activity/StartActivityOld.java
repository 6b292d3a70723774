/*
 * Drives the game's start screen. Six image buttons lead to the level screen, an instruction
 * dialog, a Google Play Games leaderboard, and two in-app purchases: a one-time ad removal and
 * hint packs that are consumed so they can be bought again. onCreate sets the layout, binds the
 * views and creates the BillingProcessor. The processor's callbacks write purchase results into
 * pref and set readyToPurchase once billing is initialized, and the purchase buttons refuse to buy
 * until then. The leaderboard path runs through onActivityResult: the sign-in result leads to
 * onConnected, which builds the LeaderboardsClient, and the listener then opens the leaderboard
 * screen and submits the stored high score.
 */
package com.teltalix.mathsmatch.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.teltalix.mathsmatch.Baseclass.BaseActivity;
import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.Common.Utils;
import com.teltalix.mathsmatch.R;
import com.teltalix.mathsmatch.listener.Listener;

import io.fabric.sdk.android.Fabric;

public class StartActivityOld extends BaseActivity {

    /**
     * Request code for the Google sign-in screen; onActivityResult matches it to continue into
     * onConnected.
     */
    private static final int RC_SIGN_IN = 10;
    /**
     * Request code for the leaderboard screen; its result is only logged.
     */
    private static final int RC_LEADER_BOARD_UI = 11;
    private static final String LICENSE_KEY = null;
    private static final String MERCHANT_ID = null;
    private Context context;
    private GoogleSignInClient mGoogleSignInClient;
    private LeaderboardsClient leaderboardsClient;
    /**
     * Built in the constructor, but it reads leaderboardsClient only when invoked, so onConnected
     * must assign that field before calling it.
     */
    private Listener listener;
    /**
     * High score read from pref, falling back to 1 when none is stored; this is the value
     * submitted to the leaderboard.
     */
    private int score;
    private BillingProcessor billingProcessor;
    /**
     * Set true only by onBillingInitialized; the remove-ads and buy-hints paths refuse to purchase
     * while it is false.
     */
    private boolean readyToPurchase = false;
    // @formatter:off
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivInstruction)
    ImageView ivInstruction;
    @BindView(R.id.ivLeaderboard)
    ImageView ivLeaderboard;
    @BindView(R.id.ivBuyHints)
    ImageView ivBuyHints;
    @BindView(R.id.ivRemoveAds)
    ImageView ivRemoveAds;
    @BindView(R.id.ivPurchaseRestore)
    ImageView ivPurchaseRestore;
    // @formatter:on

    public StartActivityOld() {
        listener = new Listener() {
            @Override
            public void onShowLeaderBoardsRequested() {
                leaderboardsClient.getAllLeaderboardsIntent()
                        .addOnSuccessListener(new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                // Opens the leaderboard screen and, in the same callback, re-reads
                                // the high score and submits it, so the score sent is whatever
                                // pref holds at that moment.
                                startActivityForResult(intent, RC_LEADER_BOARD_UI);

                                score = pref.getInt(Constants.highScore, 1);
                                leaderboardsClient.submitScore(
                                        getString(R.string.leaderboard_math_match_board), score);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Any failure to get the leaderboard intent is reported in a dialog built
                        // by handleException.
                        handleException(e, getString(R.string.leaderboards_exception));
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so the no-title
        // request and the fullscreen flags come ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_start);
        // Binding must follow setContentView, because it looks the six image views up in the
        // layout that was just set.
        ButterKnife.bind(this);
        context = this;

        connectApiClient();
        // Creates billingProcessor here, so it exists before any click or activity result can
        // reach it.
        isInAppBillingAvailable();
    }

    private void isInAppBillingAvailable() {
        // Unavailability only produces a toast; the processor below is still created, so
        // billingProcessor is non-null after onCreate in both cases.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", false);
        }

        billingProcessor = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
                if (productId.equals(Constants.SKU_RESNO_PURCHASE_REMOVE_ADS)) {
                    // The product id is stored, but isAdsRemoved is set only if the processor
                    // confirms the purchase; the success toast shows either way.
                    pref.putString(Constants.removeAdsProductId, productId);

                    if (billingProcessor.isPurchased(Constants.SKU_RESNO_PURCHASE_REMOVE_ADS)) {
                        pref.putBoolean(Constants.isAdsRemoved, true);
                    }

                    showToast("Ads Removed Successfully.. ", false);

                } else if (productId.equals(Constants.SKU_RESNO_PURCHASE_HINT)) {
                    pref.putString(Constants.buyHintProductId, productId);

                    // Consuming the hint purchase lets it be bought again; if the first call
                    // reports failure it is tried once more, and the hints are added whatever the
                    // outcome.
                    if (!billingProcessor.consumePurchase(productId)) {
                        billingProcessor.consumePurchase(productId);
                    }
                    // Adds one pack of Constants.defaultHintCounter to the stored count, which
                    // itself defaults to that same constant. With a stored 2 and a constant of 5
                    // the new count is 7; with nothing stored it is 10.
                    int totalHintCounter = pref.getInt(Constants.hintCounter, Constants.defaultHintCounter) + Constants.defaultHintCounter;
                    pref.putInt(Constants.hintCounter, totalHintCounter);

                    showToast("Hints added Successfully.. ", false);
                }
            }

            @Override
            public void onBillingError(int i, @Nullable Throwable error) {
                // Every billing error, whatever its code, ends in the same Payment Cancel dialog
                // after a toast and a log entry.
                showToast("onBillingError: " + Integer.toString(i), false);
                log.LOGE(String.valueOf(i), error);
                Utils.showSingleDialog(StartActivityOld.this, "Error", "Payment Cancel");
            }

            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {
                // Restoring history re-marks ads as removed when the ad-removal product is owned;
                // it never clears the flag.
                if (billingProcessor.isPurchased(Constants.SKU_RESNO_PURCHASE_REMOVE_ADS)) {
                    pref.putBoolean(Constants.isAdsRemoved, true);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, finishAffinity also closes the activities below this
        // one in the task, so backing out of the start screen leaves the app's task.
        onExitAction();
    }

    private void onExitAction() {
        exitActivityAnimation();
        finishAffinity();
    }

    private void changeActivity(Class<?> targetActivity) {
        // Starts the target with a plain intent carrying no extras, then plays the entry
        // animation.
        startActivity(new Intent(context, targetActivity));
        startActivityAnimation();
    }

    private void showInstructionDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams")
        View promptView = inflater.inflate(R.layout.dialog_instruction, null);
        final AlertDialog customDialog = Utils.customDialog(context, promptView);

        ImageView ivClose = promptView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        customDialog.show();
    }

    /**
     * Single handler for all six buttons. Play, Instruction and Buy Hints need no connection; the
     * other three check the network first and show a no-internet dialog when offline.
     */
    @OnClick({R.id.ivPlay, R.id.ivInstruction, R.id.ivLeaderboard, R.id.ivBuyHints, R.id.ivPurchaseRestore, R.id.ivRemoveAds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                changeActivity(LevelActivity.class);
                break;
            case R.id.ivInstruction:
                showInstructionDialog();
                break;
            case R.id.ivBuyHints:
                showBuyHintsDialog();
                break;
            case R.id.ivLeaderboard:
                if (Utils.isInternetConnectedWithoutDialog(context)) {
                    callLeaderBoard();
                } else {
                    Utils.showSingleDialog(StartActivityOld.this, getString(R.string.no_internet),
                            getString(R.string.turned_on_internet_connection));
                }
                break;
            case R.id.ivPurchaseRestore:
                if (Utils.isInternetConnectedWithoutDialog(context)) {
                    // This button only reports ownership in a toast: it does not restore anything,
                    // does not write pref and does not wait for readyToPurchase.
                    if (billingProcessor.isPurchased(Constants.SKU_RESNO_PURCHASE_REMOVE_ADS)) {
                        showToast("Ads Removed Already.. ", false);
                    } else {
                        showToast("Please purchase to Remove Ads.. ", false);
                    }
                } else {
                    Utils.showSingleDialog(StartActivityOld.this, getString(R.string.no_internet), getString(R.string.turned_on_internet_connection));
                }

                break;
            case R.id.ivRemoveAds:
                if (Utils.isInternetConnectedWithoutDialog(context)) {
                    // Leaves the whole handler after a toast when billing is not yet initialized.
                    if (!readyToPurchase) {
                        showToast("Billing not initialized.", false);
                        return;
                    }
                    if (billingProcessor.isPurchased(Constants.SKU_RESNO_PURCHASE_REMOVE_ADS)) {
                        showToast("Ads Removed Already.. ", false);
                    } else {
                        // The outcome comes back through onActivityResult and then
                        // onProductPurchased.
                        billingProcessor.purchase(this, Constants.SKU_RESNO_PURCHASE_REMOVE_ADS);
                    }

                } else {
                    Utils.showSingleDialog(StartActivityOld.this, getString(R.string.no_internet), getString(R.string.turned_on_internet_connection));
                }
                break;
        }
    }

    private void callLeaderBoard() {
        // A new client is built on each leaderboard click, asking for games sign-in plus the Drive
        // app-folder scope; the flow continues in onActivityResult under RC_SIGN_IN.
        mGoogleSignInClient = GoogleSignIn.getClient(
                this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Drive.SCOPE_APPFOLDER)
                        .build());

        Intent intent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    private void showBuyHintsDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams")
        View promptView = inflater.inflate(R.layout.dialog_buy_hints, null);
        final AlertDialog customDialog = Utils.customDialog(context, promptView);

        ImageView ivBuy = promptView.findViewById(R.id.ivBuy);
        ImageView ivClose = promptView.findViewById(R.id.ivClose);

        ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isInternetConnectedWithoutDialog(context)) {
                    // On this early return the dialog stays open; in the purchase and offline
                    // cases it is dismissed below.
                    if (!readyToPurchase) {
                        showToast("Billing not initialized.", false);
                        return;
                    }
                    billingProcessor.purchase(StartActivityOld.this, Constants.SKU_RESNO_PURCHASE_HINT);

                } else {
                    Utils.showSingleDialog(StartActivityOld.this, getString(R.string.no_internet),
                            getString(R.string.turned_on_internet_connection));
                }

                customDialog.dismiss();

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        customDialog.show();
    }

    @Override
    public void onDestroy() {
        // Releases the billing processor before the activity is torn down; the null check covers
        // destruction before onCreate created it.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor sees every result first, and only results it does not handle reach
        // the default handling; the sign-in and leaderboard checks below run in both cases.
        log.LOGI("onActivityResult: ->");
        // Pass on the activity result to the helper for handling
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing library, so pass it to the default handling
            super.onActivityResult(requestCode, resultCode, data);
        }
        log.LOGI("requestCode [" + requestCode + "]  resultCode [" + resultCode + "]  data [" + data + "]");
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; on success
                // the flow goes on to onConnected.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                // Falls back to a generic sign-in error text when the exception carries no
                // message.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setNeutralButton(getString(R.string.ok), null)
                        .show();
                log.LOGE("handleException: ", apiException);
            }
        } else if (requestCode == RC_LEADER_BOARD_UI) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            log.LOGI("Result : " + task.isSuccessful());
        }
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        log.LOGI("onConnected(): connected to Google APIs");
        // Builds the leaderboard client for the signed-in account before the listener runs,
        // because the listener dereferences it.
        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        score = pref.getInt(Constants.highScore, 1);

        listener.onShowLeaderBoardsRequested();
    }

    private void handleException(Exception e, String details) {
        // Status stays 0 unless the exception is an ApiException carrying its own status code.
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        // The format resource receives details, status and the exception, in that order.
        String message = getString(R.string.status_exception_error, details, status, e);

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }
}
