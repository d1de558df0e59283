/*
 * Keeps a key-value cache in the app-private CACHE_PREFS preferences: objects go in as Gson JSON
 * strings under a caller's key and come back by class or by list Type, while booleans are stored
 * as they are. Writes use apply(), so they return before reaching disk.
 */
package com.elsavia.data.managers

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

class CacheManager(context: Context) {
    private val preferences: SharedPreferences

    init {
        preferences = context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
    }

    fun saveCache(obj: Any, key: String) {
        val gson = Gson()
        val editor = preferences.edit()
        val json = gson.toJson(obj)
        editor.putString(key, json)
        editor.apply()
    }

    fun saveBoolean(`object`: Boolean, key: String) {
        val editor = preferences.edit()
        editor.putBoolean(key, `object`)
        editor.apply()
    }

    fun contains(key: String): Boolean {
        // True only when the key holds a string value, as saveCache writes; a missing key gives
        // false.
        return preferences.contains(key) && preferences.getString(key, null) != null
    }

    fun <T> loadCache(type: Class<T>, key: String): T? {
        val gson = Gson()
        val json = preferences.getString(key, null)
        return gson.fromJson(json, type)
    }

    fun loadBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun <T> loadCache(type: Type, key: String): MutableList<T>? {
        val gson = Gson()
        val json = preferences.getString(key, null)
        // The Type carries the element type, since a Class cannot name MutableList<T>; a missing
        // key gives null.
        return if (json != null) gson.fromJson<MutableList<T>>(json, type) else null
    }

    fun clear(key: String) {
        preferences.edit().remove(key).apply()
    }

    companion object {
        private const val CACHE_PREFS = "CACHE_PREFS"
    }
}
