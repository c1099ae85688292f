/*
 * Gets the outcome of the reset-email request and writes it into the owning dialog's message view.
 * On success it also relabels the check button as Close and rebinds it so the next click dismisses
 * the dialog instead of looking up the account again.
 */
package app.auth2;

import app.auth.FirebaseAuthHelper;

import com.renleria.app.R;

public class ResetEmailListener implements FirebaseAuthHelper.ResetCallback {

    public final ForgotPasswordDialog dialog;

    public ResetEmailListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.showStatus(ForgotPasswordDialog.getContext(dialog).getString(R.string.message_reset_email_sent), true);
        ForgotPasswordDialog.getTextButton(dialog).setText(ForgotPasswordDialog.getContext(dialog).getString(R.string.button_close));
        ForgotPasswordDialog.getCheckButton(dialog).setOnClickListener(v -> ForgotPasswordDialog.getDialog(dialog).dismiss());
    }

    @Override
    public void onError(String error) {
        // The helper's error text is placed into the failure string resource.
        dialog.showStatus(ForgotPasswordDialog.getContext(dialog).getString(R.string.error_reset_email_failed, error), false);
    }
}
