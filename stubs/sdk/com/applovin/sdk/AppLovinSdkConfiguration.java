// Stand-in for AppLovin's SDK configuration: no country is known.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return "";
    }
}
