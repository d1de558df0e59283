/*
 * Algolia application id and API key, filled from the tenth Env array.
 */
package com.elsavia.data.conf

data class AlgoliaData(val applicationId:String, val apiKey:String)
