/*
 * Reads the mediation adapters listed in the application's manifest meta-data. Each getInstance
 * call reads the comma-separated KEY_ADAPTERS value again and builds a new config from it.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.pm.PackageManager

/**
 * The mediation adapters the app ships, named as a comma-separated list of class names in the
 * application's manifest meta-data under [KEY_ADAPTERS]; null when there is none.
 */
class AdaptersConfig private constructor(val adapterNames: List<String>?) {

    companion object {

        const val KEY_ADAPTERS = "com.zenvovel.ads.ADAPTERS"

        fun getInstance(context: Context): AdaptersConfig {
            val info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Example: " a, ,b " trims and drops blanks to ["a", "b"]. No meta-data or no key
            // gives null, while a value of only commas gives an empty list.
            val names = info.metaData?.getString(KEY_ADAPTERS)
                ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            return AdaptersConfig(names)
        }

    }

}
