/*
 * Stand-in for Fabric's kit (Fabric is not served and its servers cannot be reached here): a part
 * that Fabric sets up.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
