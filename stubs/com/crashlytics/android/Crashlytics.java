/*
 * Stand-in for Crashlytics (not served; its crash reporting servers cannot be reached here): the
 * kit the app sets Fabric up with.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
