package com.teltalix.mathsmatch.Common;

/**
 * Product ids of the in-app purchases and the keys under which the game keeps its settings.
 */
public class Constants {

    public static final String SKU_RESNO_PURCHASE_REMOVE_ADS = "remove_ads";
    public static final String SKU_RESNO_PURCHASE_HINT = "buy_hints";

    public static final String removeAdsProductId = "removeAdsProductId";
    public static final String buyHintProductId = "buyHintProductId";
    public static final String isAdsRemoved = "isAdsRemoved";
    public static final String hintCounter = "hintCounter";
    public static final String levelType = "levelType";
    public static final String score = "score";
    public static final String highScore = "highScore";

    /**
     * Hints a new player starts with, and hints one purchase adds.
     */
    public static final int defaultHintCounter = 3;
}
