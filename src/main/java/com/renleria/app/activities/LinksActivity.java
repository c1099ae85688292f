package com.renleria.app.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The links screen; ApiClient knows its requests by this class. */
public class LinksActivity extends AppCompatActivity {
}
