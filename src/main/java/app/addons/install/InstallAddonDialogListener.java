/*
 * It has a single method, so a lambda can implement it.
 */
package app.addons.install;

/** The host of the installed-addons page: asks the user for an addon's manifest URL. */
public interface InstallAddonDialogListener {
    void onInstallAddonClick();
}
