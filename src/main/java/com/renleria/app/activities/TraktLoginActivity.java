package com.renleria.app.activities;

import base.BaseActivity;

/** Sign-in with Trakt (its stand-in is not written yet). */
public class TraktLoginActivity extends BaseActivity {
}
