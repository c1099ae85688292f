/*
 * Runs the account registration screen, which signs a user up either through an email-and-password
 * form or through Google consent, then exchanges the resulting Firebase ID token with the app's
 * backend. Both paths go through FirebaseAuthHelper, which reports back through onSignedIn or
 * onError. The googleSignInInProgress flag, set as each path starts, tells onSignedIn which
 * request to build. The form path keeps its name, phone and gender in fields because the Firebase
 * callback arrives later. Either path posts a FirebaseLoginRequest through authClient, and a reply
 * carrying a token and user is saved by AuthManager before MainActivity replaces the task.
 */
package com.renleria.app.activities.panel;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.renleria.app.R;
import com.renleria.app.activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.AuthManager;
import app.auth.ConstantTable;
import app.auth.FirebaseAuthHelper;
import base.BaseActivity;
import models.ApiResponse;
import models.FirebaseLoginRequest;
import models.UserModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own FirebaseAuthHelper.AuthCallback, so createAccount and handleSignInResult
 * receive this and report back through onSignedIn and onError.
 */
public class SignUpActivity extends BaseActivity implements FirebaseAuthHelper.AuthCallback {



    /**
     * View references are filled by initViews during onCreate and stay null before that call.
     */
    public ImageView backButton, passwordToggle, confirmPasswordToggle, genderDropdown;
    public EditText nameInput, emailInput, phoneInput, passwordInput, confirmPasswordInput;
    public AutoCompleteTextView genderInput;
    public CheckBox termsCheckBox;
    public CardView signUpButton;
    public TextView signInLink, signUpButtonText, termsText;
    public ProgressBar progressBar;
    public LinearLayout googleLoginButton;

    /**
     * Loaded from resources in onCreate before setupGenderDropdown builds its adapter from this
     * array.
     */
    public String[] genderOptions;
    /**
     * Chosen once in onCreate from the ConstantTable flags and shared by the form and Google
     * requests.
     */
    public TmdbApi authClient;
    public AuthManager authManager;
    /**
     * Built with this activity in onCreate; it supplies the Google sign-in client and performs the
     * Firebase account creation and sign-in.
     */
    public FirebaseAuthHelper loginHelper;

    // Store the form data while waiting for the sign-in callback
    public String  pendingName;
    /**
     * Holds either an entry from genderOptions or an empty string, because the gender field
     * accepts no typed keys.
     */
    public String  selectedGender;
    public String  pendingPhone;
    /**
     * Selects the branch in onSignedIn. startGoogleSignIn sets it to true and submitSignUpForm
     * resets it to false, so the most recently started flow decides which request is built.
     */
    public boolean googleSignInInProgress = false;


    // ════════════════════════════════════════════════════════════════════════
    // onCreate
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        // This must run before setupGenderDropdown, whose adapter reads genderOptions.
        genderOptions = getResources().getStringArray(R.array.gender_options);

        // Views are bound first because the dropdown, toggle and listener setup below all
        // dereference them.
        initViews();
        setupGenderDropdown();
        setupPasswordToggles();

        // The main client takes precedence when both flags are set, and serves when neither is.
        if (ConstantTable.usePanelApi && !ConstantTable.useMainClient){
            authClient = ApiClient.getPanelClient(this).create(TmdbApi.class);
        }
        else {
            authClient = ApiClient.getClient(this).create(TmdbApi.class);
        }

        authManager = AuthManager.getInstance(this);
        // The helper needs a Context, so it is created here rather than at field initialisation.
        loginHelper  = new FirebaseAuthHelper(this);

        // Listeners are attached last, once authClient and loginHelper exist, so a tap cannot
        // reach a null client.
        setupListeners();
    }




    // Called from FirebaseAuthHelper when the Firebase sign-in or account creation succeeds
    @Override
    public void onSignedIn(String idToken, FirebaseUser user) {
        if (googleSignInInProgress) {
            // User just completed Google consent → save with Google data
            completeGoogleSignIn(idToken, user);
        } else {
            // Account was created from the sign-up form → use form data
            completeFormSignUp(idToken, user);
        }
    }

    // ── User taps Google button → open consent screen ─────────────────────
    public final void startGoogleSignIn() {
        // Validate terms first — don't open consent screen if not accepted
        if (!termsCheckBox.isChecked()) {
            // The terms box is checked before the consent screen opens, because the Google flow
            // never goes through validateForm.
            Toast.makeText(this,
                    getString(R.string.signup_error_accept_terms),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        googleSignInInProgress = true;
        // Disabling both buttons while consent is open keeps a second flow from starting and
        // overwriting googleSignInInProgress.
        showLoading(true);
        Intent signInIntent = loginHelper.getSignInClient().getSignInIntent();
        // The request code 9001 must match the check in onActivityResult, or the consent result is
        // never forwarded to the helper.
        startActivityForResult(signInIntent, 9001);
    }

    public final void submitSignUpForm() {

        // The values are kept in fields because completeFormSignUp reads them later, from the
        // Firebase callback, after this method has returned.
        pendingName  = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        pendingPhone = phoneInput.getText().toString().trim();
        selectedGender = genderInput.getText().toString().trim();
        // The password is trimmed too, so surrounding spaces neither count toward the 8-character
        // minimum nor reach Firebase.
        String password = passwordInput.getText().toString().trim();
        String confirm  = confirmPasswordInput.getText().toString().trim();

        // This is a form sign-up, not a Google one
        googleSignInInProgress = false;

        // validateForm already checks terms
        if (!validateForm(pendingName, email, pendingPhone,
                selectedGender, password, confirm)) {
            // When validation fails, loading is never shown, so the buttons stay enabled for
            // another try.
            return;   // stop here — don't try to sign in yet
        }

        showLoading(true);

        // Validation passed → create Firebase account.
        // onSignedIn() will fire when Firebase confirms — check there.
        loginHelper.createAccount(email, password, this);
    }


    // ── Form sign-up ───────────────────────────────────────────────────────
    // Called from onSignedIn() after an account was created from the form
    // Uses the form data only
    public final void completeFormSignUp(String idToken, FirebaseUser user) {

        // Empty strings become null so the request carries no value rather than a blank one; for
        // example, an empty phone field gives phone = null.
        String gender = TextUtils.isEmpty(selectedGender) ? null : selectedGender;
        String phone  = !TextUtils.isEmpty(pendingPhone)  ? pendingPhone : null;

        FirebaseLoginRequest request = new FirebaseLoginRequest(
                idToken,
                "email",         // email/password form submission is treated as provider=email.
                pendingName,
                gender,
                phone,
                null
        );

        // Unlike the Google path, the form path sends its request through the shared
        // loginWithFirebase handler, which reports field errors and 422 responses separately.
        loginWithFirebase(request);
    }

    // ── Google sign-in ─────────────────────────────────────────────────────
    // Called from onSignedIn() when User completes Google consent
    // Name, phone and photo come from the Google account
    public final void completeGoogleSignIn(String idToken, FirebaseUser user) {

        // Google's name is sent to the API and used for the welcome message
        String googleDisplayName = user.getDisplayName();

        // The photo URL is turned into a string only when present, and gender is left null because
        // this flow has no form input.
        FirebaseLoginRequest request = new FirebaseLoginRequest(
                idToken,
                "google",
                googleDisplayName,
                null,                // gender not collected in Google flow
                user.getPhoneNumber(),
                user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null
        );

        // This call has its own callback rather than using loginWithFirebase, so a failed reply
        // shows the server message or a Google-specific error instead of the 422 and field-error
        // handling.
        authClient.firebaseLogin(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                showLoading(false);
                // As on the form path, getData() must be non-null before forwardLoginResult reads
                // the token and user from it.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    forwardLoginResult(response.body(), googleDisplayName);
                } else {
                    // In Retrofit, body() is null for non-2xx responses, so an HTTP error lands on
                    // the generic Google failure text, while a 2xx reply with success false shows
                    // the server's message.
                    showToast(response.body() != null ? response.body().getMessage() : getString(R.string.signup_error_google_failed));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                showLoading(false);
                showToast(getString(R.string.login_error_network));
            }
        });
    }

    // ── Firebase auth result callbacks ─────────────────────────────────────

    @Override
    public void onError(String errorMessage) {
        // Loading is turned off so the buttons become usable again after a failed Firebase step in
        // either flow.
        showLoading(false);
        showToast(errorMessage);
    }



    // ════════════════════════════════════════════════════════════════════════
    // Gender dropdown
    // ════════════════════════════════════════════════════════════════════════

    public final void setupGenderDropdown() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                genderOptions
        );

        genderInput.setAdapter(adapter);
        // A threshold of 0 lets the suggestion list open with nothing typed, which the read-only
        // field depends on.
        genderInput.setThreshold(0);

        // Show dropdown on click (not just typing)
        genderInput.setOnClickListener(v -> {
            // Dismissing first makes a tap reopen the list even when it is already showing.
            genderInput.dismissDropDown();
            genderInput.showDropDown();
        });

        genderInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                genderInput.showDropDown();
            }
        });

        // Prevent typing — dropdown only
        genderInput.setKeyListener(null);
    }

    // ════════════════════════════════════════════════════════════════════════
    // Password toggles
    // ════════════════════════════════════════════════════════════════════════

    public final void setupPasswordToggles() {

        passwordToggle.setOnClickListener(v -> {
            // Any input type other than visible password text, including the layout's initial
            // one, counts as hidden. The first tap therefore switches to visible and shows the eye-off icon.
            if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordToggle.setImageResource(R.drawable.ic_eye_on);
            } else {
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordToggle.setImageResource(R.drawable.ic_eye_off);
            }
            // After the input type changes, the caret is put back at the end of the existing text.
            passwordInput.setSelection(passwordInput.getText().length());
        });

        confirmPasswordToggle.setOnClickListener(v -> {
            // This uses the same visible/hidden toggle rule as the password field.
            if (confirmPasswordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                confirmPasswordToggle.setImageResource(R.drawable.ic_eye_on);
            } else {
                confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                confirmPasswordToggle.setImageResource(R.drawable.ic_eye_off);
            }
            // The caret is kept at the end here as well, matching the password field.
            confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
        });
    }

    // ════════════════════════════════════════════════════════════════════════
    // Form validation
    // ════════════════════════════════════════════════════════════════════════

    public final boolean validateForm(String name, String email, String phone, String gender, String password, String confirm) {
        // The checks run in a fixed order and stop at the first failure, putting the error and
        // focus on that one field. Later fields are not marked until the earlier ones pass.
        if (TextUtils.isEmpty(name)) {
            nameInput.setError(getString(R.string.validation_name_required));
            nameInput.requestFocus(); return false;
        }


        if (TextUtils.isEmpty(email)) {
            emailInput.setError(getString(R.string.validation_email_required));
            emailInput.requestFocus(); return false;
        }
        // The whole trimmed string must match the platform email pattern, so "name@host" followed
        // by a trailing word fails here.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError(getString(R.string.validation_email_invalid));
            emailInput.requestFocus(); return false;
        }


        if (TextUtils.isEmpty(password)) {
            passwordInput.setError(getString(R.string.validation_password_required));
            passwordInput.requestFocus(); return false;
        }
        // The length is measured after trimming; for example, "  abc1234 " becomes "abc1234",
        // which is 7 characters and is rejected.
        if (password.length() < 8) {
            passwordInput.setError(getString(R.string.validation_password_min_length));
            passwordInput.requestFocus(); return false;
        }

        if (TextUtils.isEmpty(confirm)) {
            confirmPasswordInput.setError(getString(R.string.validation_confirm_password_required));
            confirmPasswordInput.requestFocus(); return false;
        }
        // The comparison is exact and case-sensitive on the trimmed values, so "Secret12" and
        // "secret12" do not match.
        if (!password.equals(confirm)) {
            confirmPasswordInput.setError(getString(R.string.validation_passwords_not_match));
            confirmPasswordInput.requestFocus(); return false;
        }

        // The terms failure has no field to mark, so it is shown as a toast and focus does not
        // move.
        if (!termsCheckBox.isChecked()) {
            Toast.makeText(this,
                    getString(R.string.signup_error_accept_terms),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // ════════════════════════════════════════════════════════════════════════
    // Listeners
    // ════════════════════════════════════════════════════════════════════════

    private void setupListeners() {

        // The back arrow behaves exactly like the system back action.
        backButton.setOnClickListener(v -> onBackPressed());

        // Normal form sign-up
        signUpButton.setOnClickListener(v -> submitSignUpForm());

        // Google button → validate terms first, then open consent screen
        googleLoginButton.setOnClickListener(v -> startGoogleSignIn());

        // Finishing returns to whichever screen opened this one, which is presumably the sign-in
        // screen.
        signInLink.setOnClickListener(v -> finish());

        // The arrow icon focuses the field first, which also fires its focus listener, and then
        // opens the list directly.
        genderDropdown.setOnClickListener(v -> {
            genderInput.requestFocus();
            genderInput.showDropDown();
        });

        // Tapping the terms text toggles the box, so the label behaves like part of the checkbox.
        termsText.setOnClickListener(v ->
                termsCheckBox.setChecked(!termsCheckBox.isChecked())
        );
    }

    // ── Helpers ────────────────────────────────────────────────────────────

    private void showLoading(boolean loading) {
        // While loading, both entry buttons are disabled and the label changes, so a request
        // already in flight cannot be submitted twice.
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            signUpButton.setEnabled(false);
            signUpButtonText.setText(getString(R.string.signup_creating_account));
            googleLoginButton.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            signUpButton.setEnabled(true);
            signUpButtonText.setText(getString(R.string.signup_button));
            googleLoginButton.setEnabled(true);
        }
    }


    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes this screen and anything under it, so Back from the main
        // screen does not return to sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //   GOOGLE SIGN-IN — forward result to FirebaseAuthHelper
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);
            // The helper finishes the Firebase sign-in and reports to onSignedIn or onError, where
            // googleSignInInProgress, still true, routes it to completeGoogleSignIn.
            loginHelper.handleSignInResult(task, this);
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.backBtn);
        nameInput = findViewById(R.id.etName);
        emailInput = findViewById(R.id.etEmail);
        phoneInput = findViewById(R.id.etPhone);
        genderInput = findViewById(R.id.actvGender);
        passwordInput = findViewById(R.id.etPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        termsCheckBox = findViewById(R.id.cbTerms);
        signUpButton = findViewById(R.id.btnSignUp);
        signInLink = findViewById(R.id.tvSignIn);
        progressBar = findViewById(R.id.progressBar);
        signUpButtonText = findViewById(R.id.btnText);
        passwordToggle = findViewById(R.id.ivPasswordToggle);
        confirmPasswordToggle = findViewById(R.id.ivConfirmPasswordToggle);
        genderDropdown = findViewById(R.id.ivGenderDropdown);
        googleLoginButton = findViewById(R.id.btnGoogleLogin);
        termsText = findViewById(R.id.tvTermsText);

    }



    public final void loginWithFirebase(FirebaseLoginRequest request) {

        authClient.firebaseLogin(request).enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                showLoading(false);

                // All four conditions are needed because forwardLoginResult reads getData()
                // without a null check.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    // pendingName is the trimmed form name saved in submitSignUpForm and is used
                    // in the welcome message.
                    forwardLoginResult(response.body(), pendingName);
                    return;
                }

                // Retrofit gives a null body for non-2xx replies, so this branch handles 2xx
                // replies that report failure together with field errors.
                if(response.body() != null && response.body().getErrors() != null){
                    showToast(response.body().getAllErrorsAsString());
                    return;
                }

                // A 422 reply has a null body and skips the branch above. For example, a server
                // 422 gives the check-input toast, while a 2xx reply with success false and no
                // errors falls through to the network message below.
                if (response.code() == 422) {
                    showToast(getString(R.string.signup_error_check_input));
                    return;
                }

                showToast(getString(R.string.login_error_network));
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                showLoading(false);
                // Transport failures, such as no connection or a timeout, use a separate
                // connection message rather than the generic one above.
                showToast(getString(R.string.login_error_network_connection));
            }
        });
    }

    // Saves the returned token and user, then opens the main screen
    public final void forwardLoginResult(ApiResponse body, String displayName) {

        // The caller must have checked that getData() is non-null; both callers test it before
        // calling this.
        String authToken = body.getData().getToken();
        UserModel userData = body.getData().getUser();

        // An empty token counts as missing; for example, a token of "" with a valid user still
        // shows the generic error and does not save anything.
        if (authToken == null || authToken.isEmpty() || userData == null) {
            showToast(getString(R.string.signup_error_generic));
            return;
        }

        try {
            authManager.saveAuthData(authToken, userData);

            // Success is judged by the saved state rather than by saveAuthData returning normally. Any
            // exception from saving is shown with its message.
            if (authManager.isLoggedIn()) {
                // displayName is the form name or the Google display name, depending on which flow
                // called this.
                Toast.makeText(this, getString(R.string.signup_success_welcome, displayName), Toast.LENGTH_SHORT).show();
                // Navigation happens only after the saved login state is confirmed, so
                // MainActivity starts with stored credentials.
                navigateToMain();
            } else {
                showToast(getString(R.string.signup_error_save_auth));
            }

        } catch (Exception e) {
            // The exception message is passed as a format argument to the error string, so a save
            // failure shows its cause.
            showToast(getString(R.string.signup_error_save_data, e.getMessage()));
        }
    }

}
