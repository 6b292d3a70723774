/*
 * Exercises the menu's purchase buttons against the billing service that bindBilling returns.
 * Before the menu starts, each test puts that service in one state: nothing paid, a product
 * already owned, purchases let through, or billing unbindable. Outcomes are read from the last
 * toast, the dialog message and two shared-preference values, the ads-removed flag and the hint
 * count. A purchase that goes through has to be completed by hand: its buy intent is sent and the
 * screen it starts is returned to the menu as the activity result.
 */
package com.teltalix.mathsmatch;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.vending.billing.StandInBillingService;
import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.activity.EasyPlayActivity;
import com.teltalix.mathsmatch.activity.HardPlayActivity;
import com.teltalix.mathsmatch.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.teltalix.mathsmatch.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying hints, removing ads and restoring, from the main menu, through the billing library and
 * the billing service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * False until the app writes the flag.
     */
    private static boolean adsRemoved() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean(Constants.isAdsRemoved, false);
    }

    /**
     * The menu button opens a dialog, and the dialog's buy button starts the purchase.
     */
    private static void buyHints(StartActivity menu) {
        tap(menu.findViewById(R.id.ivBuyHints));
        tap(dialog().findViewById(R.id.ivBuy));
    }

    /**
     * Opens the purchase screen the billing service handed out and returns its result.
     */
    private static void completePurchase(StartActivity menu) {
        // The last intent sender is the buy intent the billing service handed out. Sending it
        // starts an activity whose intent carries RESPONSE_CODE 0, the purchase data and an empty
        // signature.
        ShadowActivity.IntentSenderRequest request = shadowOf(menu).getLastIntentSenderRequest();
        request.send();
        Intent purchaseScreen = shadowOf(app()).getNextStartedActivity();
        // That started intent comes back as the result data under the request's own code, as the
        // purchase screen's answer would.
        shadowOf(menu).callOnActivityResult(request.requestCode, Activity.RESULT_OK, purchaseScreen);
        idle(100);
    }

    @Test
    public void unpaidPurchasesEndInTheBillingErrorAndStoreNothing() {
        // Nothing is paid for, so getBuyIntent answers USER_CANCELED for both products and neither
        // purchase stores anything.
        bindBilling();
        StartActivity menu = start(StartActivity.class);

        tap(menu.findViewById(R.id.ivRemoveAds));
        assertEquals("onBillingError: 101", toast());
        assertEquals("Payment Cancel", dialogMessage());
        // Dismissed so that dialog() next returns the hints dialog, not this one.
        dialog().dismiss();
        buyHints(menu);
        assertEquals("onBillingError: 101", toast());
        assertEquals("Payment Cancel", dialogMessage());
        assertFalse(adsRemoved());
        // No hint count has been stored.
        assertEquals(-1, storedInt(Constants.hintCounter));

        tap(menu.findViewById(R.id.ivPurchaseRestore));
        assertEquals("Please purchase to Remove Ads.. ", toast());
    }

    @Test
    public void ownedRemoveAdsIsRestoredAndBothBoardsHideTheAds() {
        // Owned before the menu starts, so the ads-removed flag is already set by the time the
        // menu is up, with no tap.
        bindBilling().own(Constants.SKU_RESNO_PURCHASE_REMOVE_ADS);
        StartActivity menu = start(StartActivity.class);
        assertTrue(adsRemoved());
        tap(menu.findViewById(R.id.ivPurchaseRestore));
        assertEquals("Ads Removed Already.. ", toast());
        tap(menu.findViewById(R.id.ivRemoveAds));
        assertEquals("Ads Removed Already.. ", toast());

        // Both boards hide their ad container once ads are removed.
        assertEquals(View.GONE, start(EasyPlayActivity.class).findViewById(R.id.llAds).getVisibility());
        assertEquals(View.GONE, start(HardPlayActivity.class).findViewById(R.id.llAds).getVisibility());
    }

    @Test
    public void paidPurchasesAddHintsOnceConsumedAndRemoveAds() {
        StandInBillingService playStore = bindBilling();
        // Each call lets exactly one purchase of that product through, because getBuyIntent
        // removes it from the paid set.
        playStore.letNextPurchaseThrough(Constants.SKU_RESNO_PURCHASE_HINT);
        playStore.letNextPurchaseThrough(Constants.SKU_RESNO_PURCHASE_REMOVE_ADS);
        StartActivity menu = start(StartActivity.class);

        buyHints(menu);
        completePurchase(menu);
        assertEquals("Hints added Successfully.. ", toast());
        assertEquals(2 * Constants.defaultHintCounter, storedInt(Constants.hintCounter));
        // The hint purchase was consumed, since consumePurchase matched its token and removed it
        // from the owned list, so the service now owns no products.
        assertTrue(playStore.getPurchases(3, app().getPackageName(), "inapp", null)
                .getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());

        tap(menu.findViewById(R.id.ivRemoveAds));
        completePurchase(menu);
        assertEquals("Ads Removed Successfully.. ", toast());
        assertTrue(adsRemoved());
    }

    @Test
    public void withoutThePlayStoreOrInternetPurchasesAreRefused() {
        // With the billing bind action unbindable, billing never initialises and each purchase is
        // refused with a toast.
        shadowOf(app()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        StartActivity menu = start(StartActivity.class);
        assertTrue(toast().startsWith("In-app billing service is unavailable"));
        tap(menu.findViewById(R.id.ivRemoveAds));
        assertEquals("Billing not initialized.", toast());
        buyHints(menu);
        assertEquals("Billing not initialized.", toast());

        // Offline, both buttons show the no-internet dialog. Each one is dismissed so that the
        // next dialog() is the next one shown.
        disconnectInternet();
        for (int id : new int[]{R.id.ivRemoveAds, R.id.ivPurchaseRestore}) {
            tap(menu.findViewById(id));
            assertEquals(menu.getString(R.string.no_internet), shadowOf(dialog()).getTitle());
            dialog().dismiss();
        }
        buyHints(menu);
        assertEquals(menu.getString(R.string.no_internet), shadowOf(dialog()).getTitle());
    }
}
