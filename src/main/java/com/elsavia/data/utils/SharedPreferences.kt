/*
 * Extension functions that read and write SharedPreferences values. On write, a null value removes
 * the key; on read, a missing key returns null or the given default. Dates are stored as strings
 * in a fixed pattern, so reads and writes must use the same formatter. The Editor extensions only
 * stage changes and leave apply or commit to the caller. The SharedPreferences extensions open
 * their own editor and persist at once, through apply unless commit is true.
 */
package com.elsavia.data.utils

import android.annotation.SuppressLint
import android.content.SharedPreferences

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Built lazily on first use and shared by getLocalDate and putLocalDate, so stored dates read back
 * with the same pattern.
 */
val SHARED_PREFS_DEFAULT_DATE_FORMAT by lazy {
    DateTimeFormatter.ofPattern("dd/MM/yyyy").withLocale(Locale.FRANCE)
}

fun SharedPreferences.getLocalDate(name: String, default: LocalDate? = null, formatter: DateTimeFormatter = SHARED_PREFS_DEFAULT_DATE_FORMAT): LocalDate? {
    // A missing key gives the default, but a stored string that does not match the formatter makes
    // LocalDate.parse throw instead of falling back.
    return getString(name, null)?.let { LocalDate.parse(it, formatter) } ?: default
}

fun SharedPreferences.Editor.putLocalDate(name: String, value: LocalDate?, formatter: DateTimeFormatter = SHARED_PREFS_DEFAULT_DATE_FORMAT) {
    if (value == null) {
        remove(name)
    } else {
        putString(name, value.format(formatter))
    }
}

fun SharedPreferences.Editor.putOrRemove(name: String, value: String?) {
    if (value == null) {
        remove(name)
    } else {
        putString(name, value)
    }
}

fun SharedPreferences.Editor.putOrRemove(name: String, value: Boolean?) {
    if (value == null) {
        remove(name)
    } else {
        putBoolean(name, value)
    }
}

/**
 * The contains check is needed because getBoolean(name, false) cannot tell a stored false from a
 * missing key.
 */
fun SharedPreferences.getBoolean(name: String): Boolean? = if (this.contains(name)) this.getBoolean(name, false) else null
/**
 * Member functions win over extensions in Kotlin, so this two-argument call reaches the platform
 * getString rather than recursing.
 */
fun SharedPreferences.getString(name: String): String? = this.getString(name, null)
fun SharedPreferences.getStringSet(name: String): Set<String>? = this.getStringSet(name, null)

/**
 * Opens and applies its own editor, so the change is queued for writing as soon as this returns.
 */
fun SharedPreferences.putList(name: String, value: Set<String>?) {
    edit().apply {
        if (value == null) {
            remove(name)
        } else putStringSet(name, value)
    }.apply()
}

/**
 * As with getBoolean, contains separates a stored 0 from an absent key.
 */
fun SharedPreferences.getLong(name: String): Long? = if (this.contains(name)) this.getLong(name, 0) else null
fun SharedPreferences.getInt(name: String): Int? = if (this.contains(name)) this.getInt(name, 0) else null

@SuppressLint("ApplySharedPref")
fun SharedPreferences.remove(name: String, commit: Boolean = false) {
    val editor = edit().remove(name)
    // commit writes synchronously and its success flag is discarded here, while apply queues an
    // asynchronous write; the lint suppression covers the commit path.
    if (commit) editor.commit()
    else editor.apply()
}

@SuppressLint("ApplySharedPref")
fun SharedPreferences.putString(name: String, value: String?, commit: Boolean = false) {
    // Kotlin's scope function apply returns the editor itself, and the let then picks Editor.apply
    // or commit. Inside the block, putString resolves to the Editor member, not to this extension.
    edit().apply {
        if (value == null) {
            remove(name)
        } else putString(name, value)
    }.let {
        if (commit) it.commit()
        else it.apply()
    }
}

@SuppressLint("ApplySharedPref")
fun SharedPreferences.putBoolean(name: String, value: Boolean?, commit: Boolean = false) {
    edit().apply {
        if (value == null) {
            remove(name)
        } else putBoolean(name, value)
    }.let {
        if (commit) it.commit()
        else it.apply()
    }
}

@SuppressLint("ApplySharedPref")
fun SharedPreferences.putInt(name: String, value: Int?, commit: Boolean = false) {
    edit().apply {
        if (value == null) {
            remove(name)
        } else putInt(name, value)
    }.let {
        if (commit) it.commit()
        else it.apply()
    }
}

@SuppressLint("ApplySharedPref")
fun SharedPreferences.putLong(name: String, value: Long?, commit: Boolean = false) {
    edit().apply {
        if (value == null) {
            remove(name)
        } else putLong(name, value)
    }.let {
        if (commit) it.commit()
        else it.apply()
    }
}
