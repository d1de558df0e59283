/*
 * Backend root URL and API key, filled from the third Env array.
 */
package com.elsavia.data.conf

data class BFFData(val rootUrl:String, val apiKey:String)
