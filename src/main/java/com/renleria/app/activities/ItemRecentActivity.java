package com.renleria.app.activities;

import base.BaseActivity;

/** History: what was watched, from the continue-watching store (not in the build yet). */
public class ItemRecentActivity extends BaseActivity {
}
