/*
 * Robolectric tests of account flows: form sign-up, sign-out from the More tab, Trakt device
 * sign-in, form validation, a sign-up answered without data, and password reset. Before each test,
 * StandInServer is started, AuthManager.instance is cleared so the signed-in state is read afresh,
 * and the splash screen is passed. The server is kept in a field so tests can read the accounts it
 * recorded and approve Trakt codes. Answers arrive asynchronously, so tests poll with
 * AppRunner.runUntil for a started intent, a toast or dialog text before asserting.
 */
package com.renleria.app.activities.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.activities.MainActivity;
import com.renleria.app.activities.TraktLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.auth.TraktSession;
import app.auth.AuthManager;
import app.auth.ConstantTable;
import app.home.MoreFragment;
import app.home.MoreFragmentTest;
import app.session.SessionStore;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StandInServer standIn;

    @Before
    public void startApp() throws Exception {
        standIn = StandInServer.start();
        AuthManager.instance = null;
        AppRunner.nextScreen(AppRunner.launchSplash());
    }

    /**
     * Fills the four fields and the terms box, then submits. The screen is returned whether
     * validation passes or not, so callers can read field errors or wait for the next screen.
     */
    private static SignUpActivity fillSignUp(String name, String email, String password, String confirm, boolean terms) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.nameInput.setText(name);
        signUp.emailInput.setText(email);
        signUp.passwordInput.setText(password);
        signUp.confirmPasswordInput.setText(confirm);
        signUp.termsCheckBox.setChecked(terms);
        signUp.signUpButton.performClick();
        return signUp;
    }

    /**
     * Uses matching valid passwords and accepted terms, then waits until the sign-up screen starts
     * its next activity. The intent is returned through a one-element array because the lambda
     * cannot assign a local.
     */
    private static Intent signUp(String name, String email) throws InterruptedException {
        SignUpActivity signUp = fillSignUp(name, email, "secret123", "secret123", true);
        Intent[] next = new Intent[1];
        AppRunner.runUntil(() -> (next[0] = shadowOf(signUp).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void signUpWithAValidFormReachesMainScreenSignedIn() throws Exception {
        Intent next = signUp("Ada", "ada@renleria.test");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built without setup only to provide a Context for AuthManager's checks.
        assertTrue(AuthManager.isUserLoggedIn(Robolectric.buildActivity(MainActivity.class).get()));
        assertEquals("Ada", AuthManager.getCurrentUser(Robolectric.buildActivity(MainActivity.class).get()).getName());
        // The server recorded the account under its email, with the name the form sent.
        assertEquals("Ada", standIn.accounts.get("ada@renleria.test").get("name").getAsString());
    }

    @Test
    public void signOutReturnsToTheSignedOutHeader() throws Exception {
        // The panel build flag is static and is put back in finally.
        ConstantTable.isPanelBuild = true;
        try {
            signUp("Linus", "linus@renleria.test");
            MainActivity main = MoreFragmentTest.openMoreTab();
            MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertEquals("Linus", more.userNameTv.getText().toString());
            more.signOutBtn.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent restart = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // Signed out before the new MainActivity is even built.
            assertFalse(AuthManager.isUserLoggedIn(main));
            // The restart intent is relaunched, and the More tab is selected again to read the
            // fresh header.
            main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_more);
            shadowOf(Looper.getMainLooper()).idle();
            more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            // With no user, the header shows the sign-in prompt and the button reads sign in.
            assertEquals(main.getString(R.string.signinto_app_panel), more.userNameTv.getText().toString());
            assertEquals(main.getString(R.string.signin), more.signOutBtn.getText().toString());
        } finally {
            ConstantTable.isPanelBuild = false;
        }
    }

    @Test
    public void traktSignInKeepsTheProfileAndReachesMainScreenSignedIn() throws Exception {
        TraktLoginActivity login = Robolectric.buildActivity(TraktLoginActivity.class).setup().get();
        // Waits until the device code is shown, since approval needs it.
        AppRunner.runUntil(() -> login.codeText.getText().length() > 0);
        // Approving the shown code on the server with a token lets the screen's polling complete
        // the sign-in.
        standIn.approveTraktDevice(login.codeText.getText().toString(), "trakt-token-1");
        Intent[] next = new Intent[1];
        AppRunner.runUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(new TraktSession(login).isSessionActive());
        // The Trakt profile's username and access token both end up in SessionStore.
        assertEquals("cinephile", new SessionStore(login).getUserData().get("username"));
        assertEquals("trakt-token-1", new SessionStore(login).getAccessToken());
    }

    @Test
    public void eachFormErrorShowsItsMessage() {
        // Each call breaks one rule and checks the message for that rule only.
        SignUpActivity signUp = fillSignUp("", "a@b.test", "secret123", "secret123", true);
        assertEquals(signUp.getString(R.string.validation_name_required), signUp.nameInput.getError().toString());
        signUp = fillSignUp("Ada", "not-an-email", "secret123", "secret123", true);
        assertEquals(signUp.getString(R.string.validation_email_invalid), signUp.emailInput.getError().toString());
        // The padded password is nine characters with its spaces but seven without, and it still
        // gets the minimum-length error.
        signUp = fillSignUp("Ada", "a@b.test", " short12 ", " short12 ", true);
        assertEquals(signUp.getString(R.string.validation_password_min_length), signUp.passwordInput.getError().toString());
        signUp = fillSignUp("Ada", "a@b.test", "secret123", "secret124", true);
        assertEquals(signUp.getString(R.string.validation_passwords_not_match), signUp.confirmPasswordInput.getError().toString());
        // A missing terms tick shows a toast, not an error on a field.
        signUp = fillSignUp("Ada", "a@b.test", "secret123", "secret123", false);
        assertEquals(signUp.getString(R.string.signup_error_accept_terms), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignUpAnsweredWithoutItsDataShowsTheError() throws Exception {
        // The server answers sign-in without its data, which must end in the network error toast
        // and no next screen.
        standIn.loginWithoutData = true;
        SignUpActivity signUp = fillSignUp("Ida", "ida@renleria.test", "secret123", "secret123", true);
        String error = signUp.getString(R.string.login_error_network);
        AppRunner.runUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsTheResetForAFirebaseAccountOnly() throws Exception {
        // Signing up first creates the account whose reset is sent below.
        signUp("Grace", "grace@renleria.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgotPasswordLink.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEmail)).setText("grace@renleria.test");
        dialog.findViewById(R.id.btnCheckAccount).performClick();
        TextView message = dialog.findViewById(R.id.tvMessage);
        String sent = login.getString(R.string.message_reset_email_sent);
        // The message shows the sent text only after the account check answers.
        AppRunner.runUntil(() -> message.getText().toString().equals(sent));
        assertEquals(sent, message.getText().toString());
        // The reset was recorded for that email.
        assertTrue(FirebaseAuth.getInstance().sentPasswordResets.contains("grace@renleria.test"));

        login.forgotPasswordLink.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEmail)).setText("admin@renleria.test");
        dialog.findViewById(R.id.btnCheckAccount).performClick();
        // The admin email gets an alert dialog instead of the in-dialog message.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(login.getString(R.string.message_admin_account), AppRunner.dialogMessage());
        // No reset is recorded for the admin email.
        assertFalse(FirebaseAuth.getInstance().sentPasswordResets.contains("admin@renleria.test"));
    }
}
