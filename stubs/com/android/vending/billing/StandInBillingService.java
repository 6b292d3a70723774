/*
 * Stand-in for the Play Store's in-app billing service, which the billing library binds to and
 * which is not here. It answers unpaid: it owns nothing and refuses every purchase as not paid
 * (USER_CANCELED). Only a test's own call may make a product owned (own) or let one purchase of a
 * product go through (letNextPurchaseThrough). A purchase that goes through makes the product
 * owned until it is consumed; its buy intent carries the purchase screen's result, the purchase
 * data with an empty signature. Tests, and the README's start, bind it in Robolectric for the
 * library's bind intent.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInBillingService extends IInAppBillingService.Stub {

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private Context context;
    /**
     * Purchase data of each owned product, by product id.
     */
    private Map<String, String> owned = new LinkedHashMap<>();
    private Set<String> paidFor = new HashSet<>();

    public StandInBillingService(Context context) {
        this.context = context;
    }

    /**
     * A test's own call: the product is owned, as if bought before.
     */
    public void own(String productId) {
        owned.put(productId, purchaseData(productId, null));
    }

    /**
     * A test's own call: the next purchase of the product is paid for.
     */
    public void letNextPurchaseThrough(String productId) {
        paidFor.add(productId);
    }

    private String purchaseData(String productId, String developerPayload) {
        try {
            return new JSONObject()
                    .put("orderId", "order." + productId)
                    .put("packageName", context.getPackageName())
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", developerPayload)
                    .put("purchaseToken", purchaseToken(productId))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String purchaseToken(String productId) {
        return "token." + productId;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> productIds = new ArrayList<>();
        ArrayList<String> purchases = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (Map.Entry<String, String> purchase : owned.entrySet()) {
                productIds.add(purchase.getKey());
                purchases.add(purchase.getValue());
                signatures.add("");
            }
        }
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", productIds);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type,
                               String developerPayload) {
        if (owned.containsKey(productId)) {
            return response(RESULT_ITEM_ALREADY_OWNED);
        }
        if (!paidFor.remove(productId)) {
            return response(RESULT_USER_CANCELED);
        }
        String purchase = purchaseData(productId, developerPayload);
        owned.put(productId, purchase);
        Intent result = new Intent()
                .putExtra("RESPONSE_CODE", RESULT_OK)
                .putExtra("INAPP_PURCHASE_DATA", purchase)
                .putExtra("INAPP_DATA_SIGNATURE", "");
        Bundle bundle = response(RESULT_OK);
        bundle.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, result,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (String productId : owned.keySet()) {
            if (purchaseToken(productId).equals(purchaseToken)) {
                owned.remove(productId);
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus,
                                            String newSku, String type, String developerPayload) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                          String developerPayload, Bundle extraParams) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type,
                                     String continuationToken, Bundle extraParams) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type,
                                             Bundle extraParams) {
        return RESULT_BILLING_UNAVAILABLE;
    }
}
