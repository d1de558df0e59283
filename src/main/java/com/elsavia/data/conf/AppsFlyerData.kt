/*
 * AppsFlyer API key, filled from the fifth Env array.
 */
package com.elsavia.data.conf

data class AppsFlyerData(val apiKey:String)
