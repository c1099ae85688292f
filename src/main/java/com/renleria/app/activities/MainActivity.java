package com.renleria.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renleria.app.R;

/** Main screen: the home tabs above the bottom tab bar. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
