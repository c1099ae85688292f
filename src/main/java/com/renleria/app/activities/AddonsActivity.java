package com.renleria.app.activities;

import base.BaseActivity;

/** The add-ons screen (the Addons issue fills it). */
public class AddonsActivity extends BaseActivity {
}
