package com.elsavia.data.db

import com.google.firebase.database.DatabaseReference

/**
 * Return a delegate property that listen to a [DatabaseReference]
 * */
inline fun <reified T : Any> DatabaseReference.listening(noinline defaultValueProvider: (()->T)? = null) = RealtimeDBReadOnlyProperty(T::class.java, this, defaultValueProvider = defaultValueProvider)

/**
 * Return a delegate property that listen to a [DatabaseReference]
 * */
inline fun <reified T : Any> DatabaseReference.listening(defaultValue: T? = null) = RealtimeDBReadOnlyProperty(T::class.java, this, defaultValue)
