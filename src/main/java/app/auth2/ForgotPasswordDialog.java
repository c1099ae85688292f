/*
 * Builds a title-less dialog that takes an email, checks it locally, and then asks the backend
 * what kind of account it belongs to. The constructor creates the API service and reset helper and
 * calls createDialog, which inflates the layout, wires the buttons and creates the Dialog;
 * showDialog must be called afterwards to display it. A successful lookup goes to
 * routeAccountUser, which either starts a reset email, whose outcome ResetEmailListener writes
 * into the same message view, or shows an admin-account alert. setLoading and showStatus are the
 * shared UI state used by every path, and the static accessors expose fields to the listener.
 */
package app.auth2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.FirebaseAuthHelper;
import app.model.AccountTypeRequest;
import app.model.AccountTypeResponse;

import java.net.HttpURLConnection;

import com.renleria.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordDialog {

    public Context context;
    public Dialog dialog;
    public TmdbApi accountApi;
    public FirebaseAuthHelper resetService;

    public EditText emailField;
    public CardView checkButton;
    public TextView textButton;
    public TextView closeButton;
    public ProgressBar progressBar;
    public TextView messageView;

    public ForgotPasswordDialog(Context context) {
        this.context = context;
        this.accountApi = ApiClient.getClient(context).create(TmdbApi.class);
        this.resetService = new FirebaseAuthHelper(context);
        createDialog();
    }

    public final void createDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_forgot_password, null);

        emailField = v.findViewById(R.id.etEmail);
        checkButton = v.findViewById(R.id.btnCheckAccount);
        textButton = v.findViewById(R.id.btnText);
        closeButton = v.findViewById(R.id.tv_dialog_close);
        progressBar = v.findViewById(R.id.progressBar);
        messageView = v.findViewById(R.id.tvMessage);

        // The close lambda reads the dialog field only when clicked, so assigning it a few lines
        // below is fine.
        checkButton.setOnClickListener(view -> checkAccount());
        closeButton.setOnClickListener(view -> dialog.dismiss());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.setCancelable(true);

        // getWindow can return null, hence the guard; the transparent background leaves the
        // inflated layout to draw its own surface.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void checkAccount() {
        // Trimming makes an input of only spaces count as empty, so it gets the "required" error
        // rather than the "invalid" one.
        String email = emailField.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            emailField.setError(context.getString(R.string.error_email_required));
            emailField.requestFocus();
            return;
        }

        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError(context.getString(R.string.error_email_invalid));
            emailField.requestFocus();
            return;
        }

        // Disabling the check button while loading keeps a second lookup from starting while one
        // is still pending.
        setLoading(true);
        hideMessage();

        AccountTypeRequest request = new AccountTypeRequest(email);
        accountApi.checkAccountType(request).enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<AccountTypeResponse> call, Response<AccountTypeResponse> response) {
                // Loading is cleared first on every response path, so the button is usable again
                // whatever message follows.
                setLoading(false);

                // A 2xx reply with a body uses its own success flag and message; otherwise only
                // 404 gets the not-found text. For example, a 200 with an empty body is not 404,
                // so it shows the generic network error.
                if (response.isSuccessful() && response.body() != null) {
                    AccountTypeResponse body = response.body();
                    if (body.isSuccess() && body.getData() != null) {
                        routeAccountUser(body.getData());
                    } else {
                        showStatus(body.getMessage(), false);
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    showStatus(getContext(ForgotPasswordDialog.this).getString(R.string.error_account_not_found), false);
                } else {
                    showStatus(getContext(ForgotPasswordDialog.this).getString(R.string.error_network_generic), false);
                }
            }

            @Override
            public void onFailure(Call<AccountTypeResponse> call, Throwable t) {
                setLoading(false);
                // onFailure covers transport errors where no HTTP response arrived at all.
                showStatus(getContext(ForgotPasswordDialog.this).getString(R.string.error_network_connection), false);
            }
        });
    }

    public final void routeAccountUser(AccountTypeResponse.UserAccount info) {
        // The reset goes to the email returned by the server, not to the text typed in the field.
        if (info.isFirebaseUser()) {
            sendResetEmail(info.getEmail());
        } else {
            showAdminDialog();
        }
    }

    public final void sendResetEmail(String email) {
        // This green "sending" status appears at once and is later replaced by
        // ResetEmailListener's success or error text.
        showStatus(context.getString(R.string.message_sending_reset_email), true);

        resetService.sendPasswordResetEmail(email, new ResetEmailListener(this));
    }

    public final void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        checkButton.setEnabled(!loading);
        // The label switches between the "checking" text and the reset-password text, matching the
        // progress bar.
        textButton.setText(loading ?
                context.getString(R.string.button_checking) :
                context.getString(R.string.button_reset_password));
    }

    public final void showStatus(String message, boolean success) {
        messageView.setText(message);
        // Green marks success and red marks any error or not-found result.
        messageView.setTextColor(context.getResources().getColor(success ? R.color.green : R.color.red));
        messageView.setVisibility(View.VISIBLE);
    }

    public final void hideMessage() {
        messageView.setVisibility(View.GONE);
    }

    public final void showAdminDialog() {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(context.getString(R.string.dialog_title_admin_account))
                .setMessage(context.getString(R.string.message_admin_account))
                .setPositiveButton(context.getString(R.string.button_ok), (d, w) -> {
                    // OK closes both the alert and the forgot-password dialog, so the flow ends
                    // here for these accounts.
                    d.dismiss();
                    dialog.dismiss();
                })
                .show();
    }

    public void showDialog() {
        if (dialog != null) dialog.show();
    }

    // Static accessors used from outside the dialog instance (e.g. ResetEmailListener).
    public static void updateLoading(ForgotPasswordDialog owner, boolean loading) {
        owner.setLoading(loading);
    }

    public static void handleAccount(ForgotPasswordDialog owner, AccountTypeResponse.UserAccount info) {
        owner.routeAccountUser(info);
    }

    public static void displayStatus(ForgotPasswordDialog owner, String message, boolean success) {
        owner.showStatus(message, success);
    }

    /**
     * Gives the listener and the anonymous callback the same context the dialog was built with,
     * for loading string resources.
     */
    public static Context getContext(ForgotPasswordDialog owner) {
        return owner.context;
    }

    public static TextView getTextButton(ForgotPasswordDialog owner) {
        return owner.textButton;
    }

    public static CardView getCheckButton(ForgotPasswordDialog owner) {
        return owner.checkButton;
    }

    public static Dialog getDialog(ForgotPasswordDialog owner) {
        return owner.dialog;
    }
}
