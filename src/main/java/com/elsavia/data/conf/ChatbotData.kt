/*
 * Chatbot URL and API key, filled from the ninth Env array.
 */
package com.elsavia.data.conf

data class ChatbotData(val url:String, val apiKey:String)
