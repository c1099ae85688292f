/*
 * Shows a fixed layout with no listeners and no data; it extends BaseActivity but never checks
 * sign-in itself.
 */
package com.renleria.app.activities;

import android.os.Bundle;

import com.renleria.app.R;

import base.BaseActivity;

/** Where the access gate sends the user: a message and nothing else to do. */
public class ForbiddenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden);
    }
}
