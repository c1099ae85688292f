// Stand-in for Chartboost's ad activity (the Chartboost SDK is not served here): shows nothing.
package com.chartboost.sdk.view;

import android.app.Activity;

public class CBImpressionActivity extends Activity {
}
