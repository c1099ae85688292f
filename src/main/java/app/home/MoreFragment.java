/*
 * Builds the account and settings screen: after the view is inflated, onViewCreated calls
 * bindViews, which looks up every view, attaches its click handler and then paints the user
 * header. Login state depends on build flags. TV and panel builds ask AuthManager, and all other
 * builds ask traktSession, so traktSession must exist before the first onResumeRefresh call.
 * onResume repaints the header each time the screen returns, which picks up logins and logouts
 * made in other activities. The push-notification switch keeps its state in the "push"
 * preferences, and the cache label sums the sizes of the internal and external cache directories.
 */
package app.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.renleria.app.R;
import com.renleria.app.activities.AddonsActivity;
import com.renleria.app.activities.ItemRecentActivity;
import com.renleria.app.activities.ItemWishListActivity;
import com.renleria.app.activities.MainActivity;
import com.renleria.app.activities.RegionLangActivity;
import com.renleria.app.activities.TraktLoginActivity;
import com.renleria.app.activities.UpdateActivity;
import com.renleria.app.activities.panel.LoginActivity;
import com.onesignal.OneSignal;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

import app.auth.TraktSession;
import app.auth.AuthManager;
import app.auth.ConstantTable;
import app.auth.ShareHelper;

import app.config.RemoteConfig;
import app.image.ImageOptions;
import models.UserModel;
import app.session.SessionStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public view fields are null until bindViews runs from onViewCreated, which the fragment
 * lifecycle calls before the first onResume.
 */
public class MoreFragment extends Fragment {

    public LinearLayout addonsLayout, updateCheckLayout, historyBtn, myListBtn;
    public RelativeLayout regionBtn, clearCacheBtn, emailBtn, termsLayout, redSiteLayout, shareLayout, redTgLayout, subtitlesBtn;
    public TextView cacheSizeText, userNameTv, signOutBtn, userSubText;
    public ImageView userIcon;
    public Switch notifySwitch;
    /**
     * Created in bindViews. isLoggedIn reads it on builds that are neither TV nor panel builds,
     * and signOut sets it inactive.
     */
    public TraktSession traktSession;

    /**
     * Recursively removes the app's internal cache directory, including the directory itself. The
     * boolean from deleteDirectory is not checked, so a partly failed delete returns normally.
     * Only a thrown exception propagates, and it is rethrown as a RuntimeException.
     */
    public static void clearAppCache(Context context) {
        try {
            // Delete the cache directory and everything in it
            File cacheDir = context.getCacheDir();
            deleteDirectory(cacheDir);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes depth-first and returns true only if every child and then the directory itself were
     * deleted. It stops at the first failure and leaves the remaining children in place. For
     * example, a directory holding a.txt and sub/b.txt removes b.txt, then sub, then a.txt (in
     * list() order), and finally the directory.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            // Get a list of all subdirectories and files within the directory
            String[] children = dir.list();
            // list() returns null on an I/O error. That case is treated as empty, so the code goes
            // straight to deleting the directory, and that delete fails if the directory still has
            // entries.
            if (children == null) {
                children = new String[0];
            }

            // Recursively delete all children
            for (String child : children) {
                boolean success = deleteDirectory(new File(dir, child));
                if (!success) {
                    return false;
                }
            }

            // Delete the directory itself
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // Reached for null or for a path that is neither a file nor a directory, such as one
            // that no longer exists.
            return false;
        }
    }

    private void bindViews(View view) {
        myListBtn = view.findViewById(R.id.myListBtn);
        notifySwitch = view.findViewById(R.id.notify_switch);
        termsLayout = view.findViewById(R.id.tv_term);
        shareLayout = view.findViewById(R.id.share_layout);
        redSiteLayout = view.findViewById(R.id.redSite);
        redTgLayout = view.findViewById(R.id.redTG);
        updateCheckLayout = view.findViewById(R.id.update_check);
        historyBtn = view.findViewById(R.id.historyBtn);
        clearCacheBtn = view.findViewById(R.id.clearCacheBtn);
        cacheSizeText = view.findViewById(R.id.cacheTitle);
        emailBtn = view.findViewById(R.id.emailBtn);
        subtitlesBtn = view.findViewById(R.id.subtitlesBtn);
        regionBtn = view.findViewById(R.id.regionBtn);
        addonsLayout = view.findViewById(R.id.addons_layout);
        userNameTv = view.findViewById(R.id.userNameTv);
        userIcon = view.findViewById(R.id.userIcon);
        signOutBtn = view.findViewById(R.id.signOutBtn);
        userSubText = view.findViewById(R.id.usernameSubTxt);

        // Defaults to true when no value is stored, so a fresh install shows the switch as on. The
        // state is set before the listener is attached, so this initial setChecked does not
        // trigger an opt-in or opt-out.
        SharedPreferences preferences = getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
        notifySwitch.setChecked(preferences.getBoolean("status", true)); // Default to ON
        // Each toggle stores the new state and changes the OneSignal push subscription to match.
        // apply() writes the preference asynchronously.
        notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (isChecked) {
                editor.putBoolean("status", true);
                OneSignal.getUser().getPushSubscription().optIn();
            } else {
                editor.putBoolean("status", false);
                OneSignal.getUser().getPushSubscription().optOut();
            }
            editor.apply();
        });
        termsLayout.setOnClickListener(view1 -> showTermsDialog());
        shareLayout.setOnClickListener(view1 -> {
            ShareHelper.share(getActivity(), getString(R.string.share_body));
        });

        // The wish list requires a login, while history below opens without any check.
        myListBtn.setOnClickListener(v -> {
            if (isLoggedIn()) {
                startActivity(new Intent(getActivity(), ItemWishListActivity.class));
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.log_in_first), Toast.LENGTH_SHORT).show();
            }
        });
        historyBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ItemRecentActivity.class));
        });
        // Only the button's visibility depends on the TV flag. Its click listener is attached on
        // every build.
        if (ConstantTable.isTvBuild) {
            regionBtn.setVisibility(View.GONE);
        } else {
            regionBtn.setVisibility(View.VISIBLE);
        }
        regionBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), RegionLangActivity.class));
        });
        addonsLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AddonsActivity.class));
        });
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient
        // and subject come from resources.
        emailBtn.setOnClickListener(v -> {
            String[] TO = {getContext().getResources().getString(R.string.contact_email)};
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));

            // The body ends with a block of device details taken from android.os.Build. The "4.2"
            // version text is a literal, independent of the version code compared in
            // checkForUpdates.
            String stackTrace = "\n\n\n\n" +
                    "------------ Stack Info ------------" +
                    "\n\n App Version: 4.2";
            stackTrace += "\n Android Version: " + android.os.Build.VERSION.RELEASE;
            stackTrace += "\n API Level: " + android.os.Build.VERSION.SDK_INT;
            stackTrace += "\n Device: " + android.os.Build.DEVICE;
            stackTrace += "\n Board: " + Build.BOARD;
            stackTrace += "\n Hardware: " + Build.HARDWARE;

            stackTrace += "\n Build ID: " + Build.ID;
            stackTrace += "\n Device Brand: " + Build.BRAND;
            stackTrace += "\n Device Manufacturer: " + Build.MANUFACTURER;
            stackTrace += "\n Model (and Product): " + android.os.Build.MODEL + " (" + Build.PRODUCT + ")";

            stackTrace += "\n\n -----------------------------------";

            emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi there!" + stackTrace);

            try {
                // If no app can handle the intent, nothing happens and no message is shown. The
                // catch also covers the case where resolution succeeds but the launch still fails.
                if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null)
                    startActivity(emailIntent);
            } catch (ActivityNotFoundException ignored) {
            }

        });
        // The website and Telegram links both open through ACTION_VIEW, and each shows a short
        // toast if no app can handle the URI.
        redSiteLayout.setOnClickListener(view1 -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.app_website))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Empty!", Toast.LENGTH_SHORT).show();
            }
        });
        redTgLayout.setOnClickListener(view1 -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.app_telegram))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Empty!", Toast.LENGTH_SHORT).show();
            }
        });
        // Deletes the cache but does not call refreshCacheSize. The size label is updated only in
        // onViewCreated.
        clearCacheBtn.setOnClickListener(view1 -> clearAppCache(requireActivity()));
        updateCheckLayout.setOnClickListener(view1 -> checkForUpdates());

        // Must be created before onResumeRefresh, because isLoggedIn reads traktSession on builds
        // that are neither TV nor panel.
        traktSession = new TraktSession(requireActivity());
        // Paints the header for the current login state. It must follow the traktSession
        // assignment and the view lookups above.
        onResumeRefresh();
        // The same button signs in or signs out; signInOrOut picks the action from the current
        // login state.
        signOutBtn.setOnClickListener(view1 -> signInOrOut());
        // Opens the system captioning settings when the device has an activity for them, and shows
        // a toast otherwise.
        subtitlesBtn.setOnClickListener(view1 -> {
            Intent intent = new Intent(Settings.ACTION_CAPTIONING_SETTINGS);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.caption_settings_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * TV and panel builds check AuthManager; every other build uses the session kept by traktSession.
     */
    private boolean isLoggedIn() {
        if (ConstantTable.isTvBuild || ConstantTable.isPanelBuild) {
            return AuthManager.isUserLoggedIn(getContext());
        } else {
            return traktSession.isSessionActive();
        }
    }

    /**
     * Picks the unit as floor(log base 1024 of size) and divides by 1024 raised to that power. For
     * example, 1536 gives 1.06 → 1 → 1.5 → "1.5 kB", and 1023 gives 0 → "1,023 Bytes". Zero or
     * negative input returns "0 Bytes" before the log, since log10 of zero is not finite.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0 Bytes";
        }

        final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));

        // Keeps at most one decimal digit and groups thousands. For example, 1,500,000 bytes is
        // 1.4305 MB, which formats as "1.4 MB".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        return decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Shows the terms layout in a full-screen dialog with a transparent background. Because it is
     * not cancelable and the decline button is hidden, the relabeled accept button is the only way
     * to close it.
     */
    private void showTermsDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_term_of_services);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        final CardView btnDecline = dialog.findViewById(R.id.bt_decline);
        final CardView btnAccept = dialog.findViewById(R.id.bt_accept);
        final TextView btnAcceptTxt = dialog.findViewById(R.id.btnText);
        btnDecline.setVisibility(View.GONE);
        btnAcceptTxt.setText("Okay");
        btnAccept.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // The MATCH_PARENT size is built from the window's attributes before show() and applied
        // after it.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Fetches remote config and reads "app_updater" as JSON with latestVersionCode, latestVersion,
     * url and a releaseNotes array. The listener is bound to the activity, so the activity scope
     * governs when it fires. For example, a latestVersionCode of "43" exceeds the fixed current
     * code of 42 and opens UpdateActivity, while "42" shows the no-update dialog.
     */
    private void checkForUpdates() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        remoteConfig.fetch().addOnCompleteListener(requireActivity(), task -> {
            if (task.isSuccessful()) {
                String jsonDataString = remoteConfig.getString("app_updater");
                try {
                    JSONObject jsonObject = new JSONObject(jsonDataString);
                    // getString returns numeric JSON values as text too, so latestVersionCode can
                    // be stored as either a number or a string.
                    int latestVersionCode = Integer.parseInt(jsonObject.getString("latestVersionCode"));
                    int currentVersionCode = 42;
                    if (latestVersionCode > currentVersionCode) {
                        String latestVersion = jsonObject.getString("latestVersion");
                        String releaseUrl = jsonObject.getString("url");
                        JSONArray releaseNotesArray = jsonObject.getJSONArray("releaseNotes");
                        StringBuilder releaseNotes = new StringBuilder();
                        // Joins the notes with newlines between them and no trailing newline. For
                        // example, ["Fix A","Fix B"] becomes "Fix A\nFix B".
                        for (int i = 0; i < releaseNotesArray.length(); i++) {
                            releaseNotes.append(releaseNotesArray.getString(i));
                            if (i < releaseNotesArray.length() - 1) {
                                releaseNotes.append("\n");
                            }
                        }
                        Intent updateIntent = new Intent(getActivity(), UpdateActivity.class);
                        updateIntent.putExtra("versionName", latestVersion);
                        updateIntent.putExtra("updateInfo", releaseNotes.toString());
                        updateIntent.putExtra("downloadUrl", releaseUrl);
                        updateIntent.putExtra("isFromSplash", true);
                        // NEW_TASK with CLEAR_TASK makes UpdateActivity replace the whole task, so
                        // Back does not return to this screen.
                        updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(updateIntent);
                    } else {
                        new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme)
                                .setTitle(getResources().getString(R.string.app_no_update_title))
                                .setPositiveButton(getResources().getString(R.string.app_update_ok_btn), (dialogInterface, i) -> dialogInterface.dismiss())
                                .setMessage(getResources().getString(R.string.app_no_update_desc))
                                .setCancelable(false)
                                .show();
                    }
                } catch (JSONException e) {
                    // A malformed payload is only logged, with the same message as a failed fetch,
                    // and the user sees no dialog.
                    e.printStackTrace();
                    Log.e("Updater", "Firebase Remote Config fetch failed");
                }
            } else {
                Log.e("Updater", "Firebase Remote Config fetch failed");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the status bar to the primary color each time the view is created.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.mColorPrimary));
        View view = inflater.inflate(R.layout.fragment_more, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a login or logout done in LoginActivity,
        // TraktLoginActivity or elsewhere shows up here.
        onResumeRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first because refreshCacheSize writes to cacheSizeText, which
        // bindViews assigns.
        bindViews(view);
        refreshCacheSize();
    }

    /**
     * Sums file lengths recursively over all subdirectories. A null directory, or one whose
     * listing fails, counts as 0 bytes.
     */
    public long getDirectorySize(File dir) {
        long size = 0;
        // A missing directory (e.g. unavailable external storage) counts as empty
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return size;
        }
        for (File file : files) {
            if (file != null && file.isDirectory()) {
                size += getDirectorySize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Logged-in users get a confirmation dialog before logout, and logged-out users go straight to
     * the login screen for their build.
     */
    public final void signInOrOut() {
        if (isLoggedIn()) {
            showSignOutDialog();
        } else {
            loginOrTrakt();
        }
    }

    /**
     * getExternalCacheDir can return null, which getDirectorySize counts as 0. For example, 2048
     * internal bytes plus 1024 external bytes total 3072, shown as "3 kB".
     */
    public final void refreshCacheSize() {
        long internalCacheSize = getDirectorySize(requireActivity().getCacheDir());
        long externalCacheSize = getDirectorySize(requireActivity().getExternalCacheDir());
        long totalCacheSize = internalCacheSize + externalCacheSize;
        cacheSizeText.setText(getContext().getResources().getString(R.string.clear_cache) + " (" + formatFileSize(totalCacheSize) + ")");
    }

    /**
     * On TV and panel builds AuthManager handles the whole logout. Every other build clears the
     * local session through signOut.
     */
    public final void logout() {
        if (ConstantTable.isTvBuild || ConstantTable.isPanelBuild) {
            AuthManager.logout(getActivity());
        } else {
            signOut();
        }
    }

    public final void signOut() {
        // Clears the stored session, persists the cleared state and ends the Trakt session, then restarts
        // MainActivity in a fresh task so no screen keeps the old user.
        SessionStore sessionManager = new SessionStore(getActivity());
        sessionManager.clear();
        sessionManager.persist();
        // Sets traktSession inactive, so isLoggedIn reports false on these builds once
        // MainActivity restarts.
        traktSession.setSessionActive(false);
        Toast.makeText(getActivity(), getResources().getString(R.string.sign_out_success), Toast.LENGTH_SHORT).show();
        Intent mainActivity = new Intent(requireActivity(), MainActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
    }

    public final void loginOrTrakt() {
        // TV and panel builds use the panel LoginActivity, and all other builds use
        // TraktLoginActivity.
        Intent intent = (ConstantTable.isTvBuild || ConstantTable.isPanelBuild) ? new Intent(getActivity(), LoginActivity.class) : new Intent(getActivity(), TraktLoginActivity.class);
        startActivity(intent);
    }

    /**
     * The negative button has no listener and only dismisses. The positive button runs logout.
     */
    public final void showSignOutDialog() {
        new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme)
                .setTitle(getResources().getString(R.string.sign_out_dialog))
                .setMessage(getResources().getString(R.string.sign_out_message))
                .setPositiveButton(getResources().getString(R.string.sign_out_yes), (dialog, which) -> logout())
                .setNegativeButton(getResources().getString(R.string.sign_out_no), null)
                .show();
    }

    /**
     * Used on TV and panel builds. Glide shows the placeholder while loading and when the load
     * fails, and an empty or null picture URL skips Glide entirely. With no current user, the name
     * falls back to the literal "API User".
     */
    public final void loadSessionUser() {
        UserModel user = AuthManager.getCurrentUser(getContext());
        if (user != null) {
            userNameTv.setText(user.getName());
            userSubText.setText(user.getEmail());
            if (user.getProfilePicture() != null && !user.getProfilePicture().isEmpty()) {
                Glide.with(requireActivity())
                        .load(user.getProfilePicture())
                        .apply(ImageOptions.defaultOptions)
                        .placeholder(R.drawable.ic_user_placeholder)
                        .error(R.drawable.ic_user_placeholder)
                        .into(userIcon);
            } else {
                userIcon.setImageResource(R.drawable.ic_user_placeholder);
            }
        } else {
            userNameTv.setText("API User");
            userIcon.setImageResource(R.drawable.ic_user_placeholder);
        }
    }

    /**
     * Reads the SessionStore user map. A username with a picture loads both, a username alone
     * shows the placeholder icon, and no username shows "Trakt User".
     */
    public final void loadUserProfile() {
        HashMap<String, String> userData = new SessionStore(requireActivity()).getUserData();
        if (userData.get("username") != null && userData.get("profile_picture") != null) {
            userNameTv.setText(userData.get("username"));
            Glide.with(requireActivity())
                    .load(userData.get("profile_picture"))
                    .apply(ImageOptions.defaultOptions)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .error(R.drawable.ic_user_placeholder)
                    .into(userIcon);
        } else if (userData.get("username") != null) {
            userNameTv.setText(userData.get("username"));
            userIcon.setImageResource(R.drawable.ic_user_placeholder);
        } else {
            userNameTv.setText("Trakt User");
            userIcon.setImageResource(R.drawable.ic_user_placeholder);
        }
    }

    /**
     * Sets the button label, user name, subtitle and icon from the login state. On non-TV,
     * non-panel builds the subtitle is always overwritten with the logged-in string after
     * loadUserProfile, since that method never sets it.
     */
    public final void onResumeRefresh() {
        if (isLoggedIn()) {
            signOutBtn.setText(getActivity().getResources().getString(R.string.sign_out));
            if (ConstantTable.isTvBuild || ConstantTable.isPanelBuild) {
                loadSessionUser();
            } else {
                loadUserProfile();
                userSubText.setText(getActivity().getResources().getString(R.string.logged_in));
            }
        } else {
            // Logged-out prompts differ by build so the wording matches the login screen that
            // loginOrTrakt will open.
            if (ConstantTable.isTvBuild || ConstantTable.isPanelBuild) {
                userNameTv.setText(getActivity().getResources().getString(R.string.signinto_app_panel));
                userSubText.setText(getActivity().getResources().getString(R.string.signinto_app_subline_panel));
            } else {
                userNameTv.setText(getActivity().getResources().getString(R.string.signinto_app));
                userSubText.setText(getActivity().getResources().getString(R.string.signinto_app_subline));
            }
            signOutBtn.setText(getActivity().getResources().getString(R.string.signin));
            userIcon.setImageResource(R.drawable.ic_user_placeholder);
        }
    }
}
