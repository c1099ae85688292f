/*
 * Asks ConnectivityManager for the active network's capabilities and reports whether they include
 * the VPN transport.
 */
package app.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** The access gate of the detail screens: the app is not used through a VPN. */
public class AccessChecker {
    private final ConnectivityManager connectivity;

    public AccessChecker(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** True while the active network runs through a VPN. */
    public boolean isForbidden(Context context) {
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
        // No active network, or no capabilities for it, counts as allowed, so being offline never
        // blocks the screens.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
