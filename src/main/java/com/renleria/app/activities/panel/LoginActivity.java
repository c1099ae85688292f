/*
 * Signs a user in with e-mail and password in two stages. submit checks the fields and calls
 * FirebaseAuthHelper.signIn with this activity as the callback. onSignedIn then sends the Firebase
 * ID token to the app's own API through firebaseLogin. AuthManager saves the result only when the
 * reply carries a success flag, data and a user, and then MainActivity restarts as a fresh task.
 * submit turns the loading state on, every outcome turns it off, and each failure ends in
 * onError's toast.
 */
package com.renleria.app.activities.panel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.firebase.auth.FirebaseUser;
import com.renleria.app.R;
import com.renleria.app.activities.MainActivity;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.AuthManager;
import app.auth.ConstantTable;
import app.auth.FirebaseAuthHelper;
import app.auth2.ForgotPasswordDialog;
import base.BaseActivity;
import models.ApiResponse;
import models.FirebaseLoginRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Panel sign-in: a Firebase e-mail sign-in, then firebaseLogin to the app's API, whose token and user
 * AuthManager saves before MainActivity restarts. Opens the forgot-password dialog and SignUpActivity.
 */
public class LoginActivity extends BaseActivity implements FirebaseAuthHelper.AuthCallback {
    public EditText emailInput, passwordInput;
    public CardView loginButton;
    public TextView loginButtonText, forgotPasswordLink, signUpLink;
    public ProgressBar progressBar;
    /**
     * Either the panel client or the main client, chosen once in onCreate from the ConstantTable
     * flags.
     */
    public TmdbApi authClient;
    public FirebaseAuthHelper loginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailInput = findViewById(R.id.etEmail);
        passwordInput = findViewById(R.id.etPassword);
        loginButton = findViewById(R.id.btnLogin);
        loginButtonText = findViewById(R.id.btnText);
        forgotPasswordLink = findViewById(R.id.tvForgotPassword);
        signUpLink = findViewById(R.id.tvSignUp);
        progressBar = findViewById(R.id.progressBar);

        // The same server choice as SignUpActivity's.
        authClient = (ConstantTable.usePanelApi && !ConstantTable.useMainClient ? ApiClient.getPanelClient(this) : ApiClient.getClient(this)).create(TmdbApi.class);
        loginHelper = new FirebaseAuthHelper(this);

        loginButton.setOnClickListener(v -> submit());
        forgotPasswordLink.setOnClickListener(v -> new ForgotPasswordDialog(this).showDialog());
        signUpLink.setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));
    }

    private void submit() {
        String email = emailInput.getText().toString().trim();
        // The password is trimmed like the e-mail, so leading and trailing spaces never reach
        // signIn.
        String password = passwordInput.getText().toString().trim();
        // The checks run in order and stop at the first problem (empty e-mail, malformed e-mail,
        // empty password), so only one field shows an error at a time.
        if (TextUtils.isEmpty(email)) {
            emailInput.setError(getString(R.string.validation_email_required));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError(getString(R.string.validation_email_invalid));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordInput.setError(getString(R.string.validation_password_required));
            return;
        }
        // The button is disabled before the call, so repeated taps cannot start a second sign-in
        // while one is running.
        showLoading(true);
        loginHelper.signIn(email, password, this);
    }

    @Override
    public void onSignedIn(String idToken, FirebaseUser user) {
        // Sends the ID token with the provider "email" and the Firebase display name and phone
        // number. The two null arguments are sent without a value.
        FirebaseLoginRequest request = new FirebaseLoginRequest(idToken, "email", user.getDisplayName(), null, user.getPhoneNumber(), null);
        authClient.firebaseLogin(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                showLoading(false);
                ApiResponse body = response.body();
                // Each part is checked before use: HTTP success, a body, its success flag, data
                // and a user. The token itself is passed on without a check.
                if (response.isSuccessful() && body != null && body.isSuccess() && body.getData() != null && body.getData().getUser() != null) {
                    AuthManager.getInstance(LoginActivity.this).saveAuthData(body.getData().getToken(), body.getData().getUser());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // The server's own message comes first. A failed status without a readable
                    // body, or a body with no message, falls back to the generic network error.
                    onError(body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.login_error_network));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                showLoading(false);
                onError(getString(R.string.login_error_network_connection));
            }
        });
    }

    @Override
    public void onError(String errorMessage) {
        showLoading(false);
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void showLoading(boolean loading) {
        // Only the button is disabled, so the text fields stay editable while a sign-in runs.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!loading);
    }
}
