/*
 * Builds three AlertDialogs in the app's dialog theme. showStreamChooser lists the allowed players
 * by name and hands the tapped name back. showPlayerChooser asks before a device-apps chooser
 * runs. showPlayerError offers the external player's store page. The caller compares the returned
 * name with the same strings to decide how to play.
 */
package app.auth2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.auth.ConstantTable;
import com.renleria.app.R;

import java.util.ArrayList;
import java.util.List;

/** The dialogs that choose how a stream plays: this app's player, the external player app or the device's apps. */
public class PlayerUtils {
    /** The external player app that ConstantTable.externalPlayerOption names. */
    public static String externalPackage = "org.videolan.vlc";

    /**
     * Carries the displayed name of the picked row, not an index. The listener matches it against
     * the app name, ConstantTable.externalPlayerOption or the device-apps string.
     */
    public static class SelectedPlayer {
        public final String selectedName;

        public SelectedPlayer(String selectedName) {
            this.selectedName = selectedName;
        }
    }

    public interface OnPlayerSelectedListener {
        void onPlayerSelected(SelectedPlayer selectedPlayer);
    }

    /** Lists the players that are allowed, by name; a pick hands its name to the listener. */
    public static void showStreamChooser(FragmentManager fragmentManager, Context context, OnPlayerSelectedListener listener,
                                         boolean showInternal, boolean showDeviceApps, boolean showExternal) {
        // Rows keep a fixed order: this app, then the external player, then the device's apps.
        // With all three flags false, the dialog shows only its title.
        List<String> names = new ArrayList<>();
        if (showInternal) {
            names.add(context.getString(R.string.app_name));
        }
        if (showExternal) {
            names.add(ConstantTable.externalPlayerOption);
        }
        if (showDeviceApps) {
            names.add(context.getString(R.string.device_apps));
        }
        // The click lambda captures items, and which is an index into it, so the name passed on is
        // the row's own text.
        String[] items = names.toArray(new String[0]);
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.chooser_title_stream_with)
                .setItems(items, (dialog, which) -> listener.onPlayerSelected(new SelectedPlayer(items[which])))
                .show();
    }

    /** Asks before the stream goes to the device's apps. */
    public static void showPlayerChooser(FragmentManager fragmentManager, Context context, Runnable openChooser) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.chooser_title_stream_with)
                .setPositiveButton(R.string.device_apps, (dialog, which) -> openChooser.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The external player is missing: offers to install it from the store. */
    public static void showPlayerError(FragmentManager fragmentManager, Context context) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setMessage(R.string.error_external_player_cannot_handle)
                .setPositiveButton(R.string.install, (dialog, which) -> {
                    try {
                        // The store link names externalPackage. When no app can open it, the
                        // exception is caught and the dialog closes without any message.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + externalPackage)));
                    } catch (ActivityNotFoundException e) {
                        // No store on the device
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
