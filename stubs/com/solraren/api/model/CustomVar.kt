// Stand-in for the session-replay SDK's custom variable (not served by any registry): a value in
// one of the numbered slots sent with a screen view.
package com.solraren.api.model

data class CustomVar(val index: Int, val name: String, val value: String)
