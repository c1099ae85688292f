/*
 * Signs in to Trakt with a device code. onCreate asks for a device code, then shows the user code
 * and the address to enter it. poll then asks for a token once per interval until it gets one.
 * loadProfile then fetches the user's settings and stores the token, username and avatar in
 * SessionStore. It also marks the Trakt session active and restarts MainActivity as a new task.
 * Poll delays go through one main-looper handler, and onDestroy clears it, which drops any round
 * still waiting.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.renleria.app.R;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.api.TraktApi;
import app.auth.TraktSession;
import app.session.SessionStore;
import base.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with Trakt by device code: shows the code to enter on Trakt's site, polls until the user
 * has, then keeps the token and profile in SessionStore, turns the session on and restarts MainActivity.
 */
public class TraktLoginActivity extends BaseActivity {
    /** The app's Trakt client, as the watchlist requests send it. */
    public static final String CLIENT_ID = "YOUR_TRAKT_CLIENT_ID";

    public TextView codeText, urlText;
    /**
     * One Trakt client serves the device-code, token and profile requests.
     */
    public final TraktApi trakt = ApiClient.getTraktClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trakt_login);
        codeText = findViewById(R.id.tvUserCode);
        urlText = findViewById(R.id.tvVerificationUrl);
        Map<String, String> body = new HashMap<>();
        body.put("client_id", CLIENT_ID);
        trakt.getDeviceCode(body).enqueue(new Callback<TraktApi.DeviceCode>() {
            @Override
            public void onResponse(Call<TraktApi.DeviceCode> call, Response<TraktApi.DeviceCode> response) {
                TraktApi.DeviceCode code = response.body();
                // A reply with no body, such as an error reply, goes through onFailure, so the
                // user sees the same connection toast as for a network failure and no polling
                // starts.
                if (code == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                codeText.setText(code.userCode);
                urlText.setText(getString(R.string.trakt_enter_code, code.verificationUrl));
                poll(code);
            }

            @Override
            public void onFailure(Call<TraktApi.DeviceCode> call, Throwable t) {
                Toast.makeText(TraktLoginActivity.this, getString(R.string.login_error_network_connection), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Asks for the token every interval seconds while the code waits for the user. */
    private void poll(TraktApi.DeviceCode code) {
        Map<String, String> body = new HashMap<>();
        body.put("code", code.deviceCode);
        body.put("client_id", CLIENT_ID);
        body.put("client_secret", "");
        handler.postDelayed(() -> trakt.getDeviceToken(body).enqueue(new Callback<TraktApi.AccessToken>() {
            @Override
            public void onResponse(Call<TraktApi.AccessToken> call, Response<TraktApi.AccessToken> response) {
                // Only a success with a body ends polling. A 400 schedules the next round after
                // another full interval. Any other status goes to onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    loadProfile(response.body().accessToken);
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    poll(code);
                } else {
                    onFailure(call, new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<TraktApi.AccessToken> call, Throwable t) {
                // No further poll is posted here, so one network error or unexpected status ends
                // the sign-in attempt on this screen.
                Toast.makeText(TraktLoginActivity.this, getString(R.string.login_error_network), Toast.LENGTH_LONG).show();
            }
        }), code.interval * 1000L);
    }

    private void loadProfile(String accessToken) {
        trakt.getUserSettings("Bearer " + accessToken, "2", CLIENT_ID).enqueue(new Callback<TraktApi.UserSettings>() {
            @Override
            public void onResponse(Call<TraktApi.UserSettings> call, Response<TraktApi.UserSettings> response) {
                // A missing body or user still saves the token, with a null username and a null
                // avatar. The session is stored and turned on either way.
                TraktApi.UserSettings.User user = response.body() != null ? response.body().user : null;
                String avatar = user != null && user.images != null && user.images.avatar != null ? user.images.avatar.full : null;
                new SessionStore(TraktLoginActivity.this).saveTraktSession(accessToken, user != null ? user.username : null, avatar);
                new TraktSession(TraktLoginActivity.this).setSessionActive(true);
                Intent intent = new Intent(TraktLoginActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so the main screen
                // starts fresh and back does not lead to the sign-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Call<TraktApi.UserSettings> call, Throwable t) {
                // A failed profile request saves nothing, so the token just obtained is not kept.
                Toast.makeText(TraktLoginActivity.this, getString(R.string.login_error_network), Toast.LENGTH_LONG).show();
            }
        });
    }
}
