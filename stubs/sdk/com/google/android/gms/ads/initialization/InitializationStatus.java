// Stand-in for AdMob's initialisation status.
package com.google.android.gms.ads.initialization;

/**
 * No adapter status map, unlike AdMob's InitializationStatus.
 */
public class InitializationStatus {
}
