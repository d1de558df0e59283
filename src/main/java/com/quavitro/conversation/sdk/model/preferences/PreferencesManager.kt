package com.quavitro.conversation.sdk.model.preferences

import android.content.Context
import android.content.SharedPreferences

import com.securepreferences.SecurePreferences

/**
 * All preferences used by the library
 */
internal object PreferencesManager {

  /**
   * Default value for an integer in preferences
   */
  const val DEFAULT_INT_VALUE = -1

  /**
   * Preferences element's keys enum
   */
  enum class Preferences(val key: String, val removeOnClear: Boolean = true) {
    projectId("com.quavitro.conversation.sdk.projectId"),
    currentText("com.quavitro.conversation.sdk.currentText"),
    gdprConsent("com.quavitro.conversation.sdk.gdprConsent"),
    authenticationOption("com.quavitro.conversation.sdk.authenticationOption"),
    /**
     * The push token is the only entry whose removeOnClear is false; every other key defaults to
     * true.
     */
    pushToken("com.quavitro.conversation.sdk.pushToken", false),

    //Visitor
    visitorName("com.quavitro.conversation.sdk.visitor.name"),
    visitorJwtToken("com.quavitro.conversation.sdk.visitorJwtToken"),
    visitorVuid("com.quavitro.conversation.sdk.visitor.vuid"),
    authenticationOptionType("com.quavitro.conversation.sdk.visitor.authenticationOptionType"),
    lastMessageId("com.quavitro.conversation.sdk.visitor.lastMessageId")
  }

  /**
   * Every accessor checks isInitialized first, so before initPreferences reads return the default
   * or null and writes are silently dropped.
   */
  lateinit var securedPreferences: SharedPreferences

  /**
   * To find a value associated to the preferences key
   *
   * @param name     main key
   * @param defValue default value in case there is no value
   * @param <T>      generic type
   * @return found value or default value
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> find(name: String, defValue: T): T {
    var result: T = defValue
    if (::securedPreferences.isInitialized) {
      // The runtime type of defValue picks the getter, so the default also fixes the stored type.
      // For example, find(key, DEFAULT_INT_VALUE) reads with getInt and yields -1 when the key is
      // absent.
      when (defValue) {
        is Long -> result = securedPreferences.getLong(name, defValue) as T
        is String -> result = securedPreferences.getString(name, defValue) as T
        is Int -> result = securedPreferences.getInt(name, defValue) as T
        is Boolean -> result = securedPreferences.getBoolean(name, defValue) as T
        is Float -> result = securedPreferences.getFloat(name, defValue) as T
        else -> throw IllegalArgumentException("This type can't be saved into preferences.")
      }
    }
    return result
  }

  /**
   * To find a values set associated to a key
   *
   * @param name key
   * @return found values or null
   */
  fun findSet(name: String): Set<String>? {
    return if (::securedPreferences.isInitialized) {
      // A null default means an absent key returns null rather than an empty set.
      securedPreferences.getStringSet(name, null)
    } else {
      null
    }
  }

  /**
   * To init Preferences
   *
   * @param context
   */
  fun initPreferences(context: Context) {
    // The application context is used so no Activity is held by this singleton. The file name is
    // this class's qualified name, and calling this again replaces the instance.
    securedPreferences = SecurePreferences(
      context.applicationContext,
      PreferencesManager::class.java.name,
      null
    )
  }

  /**
   * To put a new value in preferences
   *
   * @param name  main key
   * @param value value to save
   */
  fun put(name: String, value: Any) {
    if (::securedPreferences.isInitialized) {
      val preferencesEditor = securedPreferences.edit()
      // The value's runtime type picks the typed putter. Any other type throws
      // IllegalArgumentException before apply, so nothing is written.
      when (value) {
        is Long -> preferencesEditor.putLong(name, value)
        is String -> preferencesEditor.putString(name, value)
        is Int -> preferencesEditor.putInt(name, value)
        is Boolean -> preferencesEditor.putBoolean(name, value)
        is Float -> preferencesEditor.putFloat(name, value)
        else -> throw IllegalArgumentException("This type can't be saved into preferences")
      }
      // apply returns at once and writes asynchronously, reporting no success or failure.
      preferencesEditor.apply()
    }
  }

  /**
   * To put a new values set in preferences
   *
   * @param name  main key
   * @param value value to save
   */
  fun put(name: String, value: Set<String>) {
    if (::securedPreferences.isInitialized) {
      val preferencesEditor = securedPreferences.edit()
      preferencesEditor.putStringSet(name, value)
        .apply()
    }
  }

  fun remove(name: String) {
    if (::securedPreferences.isInitialized) {
      val preferencesEditor = securedPreferences.edit()
      preferencesEditor.remove(name)
        .apply()
    }
  }

  fun remove(preferences: Preferences) {
    remove(preferences.key)
  }

  fun <T> find(preferences: Preferences, defaultValue: T): T {
    return find(preferences.key, defaultValue)
  }

  fun put(preferences: Preferences, value: Any) {
    put(preferences.key, value)
  }

}
