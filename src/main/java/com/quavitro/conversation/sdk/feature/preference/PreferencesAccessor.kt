/*
 * Keeps SDK settings in one encrypted SharedPreferences file and wipes them on request. initialize
 * must run first: it opens the file with a master key held in the Android keystore and stores it
 * in mPreferences, which reads and writes go through. Until then, or if initialize failed, writes
 * are logged and dropped and reads return the caller's default. The stored type follows the
 * value's runtime class, and clearPreferences removes the values, the file and the key together.
 */
package com.quavitro.conversation.sdk.feature.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

internal object PreferencesAccessor {

  private const val TAG = "PreferencesAccessor"
  private const val PREFS_ENCRYPTED_FILE_NAME = "quavitro-sdk-encrypted-preferences"
  private const val ANDROID_KEY_STORE = "AndroidKeyStore"

  /**
   * Null until initialize succeeds; each method reads it once into a local or through ?. before
   * use.
   */
  private var mPreferences: SharedPreferences?

  @Suppress("UNCHECKED_CAST")
  fun <T> getPreference(preferenceItem: PreferenceItem, defaultValue: T): T =
    getPreferenceValue(
      preferenceItem.key,
      defaultValue,
      false
    ) as T

  /**
   * Keys use AES256-SIV, which is deterministic, so a preference key always maps to the same
   * stored name; values use AES256-GCM. No alias is set, so the key sits under the default alias
   * that clearPreferences deletes.
   */
  @Throws(IOException::class, GeneralSecurityException::class)
  fun initialize(context: Context) {
    mPreferences = EncryptedSharedPreferences.create(
      context,
      PREFS_ENCRYPTED_FILE_NAME,
      MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }

  @Suppress("UNCHECKED_CAST")
  fun putPreference(key: String, toPut: Any, saveAsSet: Boolean) {
    val preferences = mPreferences
    if (preferences != null) {
      val prefEditor = if (saveAsSet) {
        // A toPut that is not a Set throws ClassCastException; the element types go unchecked
        // because of type erasure.
        preferences.edit().putStringSet(key, toPut as Set<String>)
      } else when (toPut) {
        is Int -> preferences.edit().putInt(key, toPut)
        is Boolean -> preferences.edit().putBoolean(key, toPut)
        is String -> preferences.edit().putString(key, toPut)
        is Float -> preferences.edit().putFloat(key, toPut)
        is Long -> preferences.edit().putLong(key, toPut)
        else -> throw IllegalArgumentException("This type can't be saved into preferences")
      }
      prefEditor.apply()
    } else {
      Log.w(TAG, "Preferences are not initialized. Cannot save pref.")
    }
  }

  /**
   * commit writes to disk before returning; otherwise the write is queued.
   */
  fun putPreference(preferenceItem: PreferenceItem, toPut: Any, commit: Boolean = false) {
    val preferences = mPreferences
    if (preferences != null) {
      val prefEditor = when (toPut) {
        is Int -> preferences.edit().putInt(preferenceItem.key, toPut)
        is Boolean -> preferences.edit().putBoolean(preferenceItem.key, toPut)
        is String -> preferences.edit().putString(preferenceItem.key, toPut)
        is Float -> preferences.edit().putFloat(preferenceItem.key, toPut)
        is Long -> preferences.edit().putLong(preferenceItem.key, toPut)
        else -> throw IllegalArgumentException("This type can't be saved into preferences")
      }
      if (commit) prefEditor.commit() else prefEditor.apply()
    } else {
      Log.w(TAG, "Preferences are not initialized. Cannot save pref.")
    }
  }

  fun removePreference(key: String) {
    val preferences = mPreferences
    if (preferences != null) {
      val prefEditor = preferences.edit()
      prefEditor.remove(key).apply()
    } else {
      Log.w(TAG, "Preferences are not initialized. Cannot save pref.")
    }
  }

  @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
  fun clearPreferences(context: Context) {
    // Points at the XML file that Android keeps under shared_prefs, in the directory that also
    // holds the files directory.
    val pathToPrefs =
      String.format("${context.filesDir.parent}/shared_prefs/%s.xml", PREFS_ENCRYPTED_FILE_NAME)
    val prefs = context.getSharedPreferences(PREFS_ENCRYPTED_FILE_NAME, Context.MODE_PRIVATE)
    prefs.edit().clear().apply() // Delete pref values
    File(pathToPrefs).also { // delete encrypted file if exists
      if (it.exists()) {
        it.delete()
      }
    }
    // delete key in cryptoProvider
    val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    // The AndroidKeyStore must be loaded with null before use; once the master key is gone, data
    // encrypted under it cannot be decrypted, so the values and the file are removed as well.
    keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
  }

  @Suppress("UNCHECKED_CAST")
  fun getPreferenceValue(key: String, defaultValue: Any?, isSet: Boolean): Any? {
    // When preferences are not initialized, the lookup is skipped and defaultValue comes back
    // unchanged, so an unsupported type only throws once preferences exist.
    val preferenceValue = mPreferences?.run {
      when {
        // isSet is checked first, so defaultValue must then be a non-null Set; otherwise the
        // getter follows defaultValue's runtime type, e.g. a default of 0L reads with getLong.
        isSet -> getStringSet(key, defaultValue as Set<String>)
        defaultValue is String -> getString(key, defaultValue)
        defaultValue is Int -> getInt(key, defaultValue)
        defaultValue is Boolean -> getBoolean(key, defaultValue)
        defaultValue is Float -> getFloat(key, defaultValue)
        defaultValue is Long -> getLong(key, defaultValue)
        else -> throw IllegalArgumentException("This type cannot be saved into preferences.")
      }
    }
    return preferenceValue ?: defaultValue
  }

  init {
    mPreferences = null
  }
}
