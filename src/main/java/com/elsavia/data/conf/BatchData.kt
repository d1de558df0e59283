/*
 * Batch API key and inbox secret, filled from the seventh Env array.
 */
package com.elsavia.data.conf

data class BatchData(val apiKey :String, val inboxSecret:String)
