/*
 * Turns Firebase Realtime Database reads into callback and coroutine calls, and maps each snapshot
 * through getValueOrNull or getValue. The callback variants pass null to their listener both when
 * a read is cancelled and when mapping fails, and log the error through Timber. Of the two
 * suspending reads, value() throws on missing, unmappable or cancelled data, while valueOrNull()
 * resumes with null in each of those cases. listenUntilStop ties a persistent listener to a
 * LifecycleOwner and removes it at ON_STOP.
 */
package com.elsavia.data.db

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Listen to value change until the lifecycle stops.
 * Will unregister the listener if the lifecycle is stopped
 */
inline fun <reified T> LifecycleOwner.listenUntilStop(ref: DatabaseReference, noinline listener: (T?) -> Unit){
    // The registered listener is kept so that onStop removes exactly this registration and no
    // other listener on the same reference.
    val valueEventListener = ref.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = listener(snapshot.getValueOrNull(T::class.java))
        override fun onCancelled(error: DatabaseError) {
            Timber.e(error.toException(), "error getting ${ref.ref}")
            listener(null)
        }
    })

    // The observer removes itself before detaching the listener, and nothing re-adds either one,
    // so listening ends at the first ON_STOP and does not resume if the owner starts again.
    lifecycle.addObserver(object : LifecycleObserver {
        @Suppress("UNUSED") @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(){
            Timber.d("lifecycle owner stopped, stop listening $ref")
            lifecycle.removeObserver(this)
            ref.removeEventListener(valueEventListener)
        }
    })
}

/**
 * Returns the same reference after keepSynced(true), so it can be chained, for example
 * ref("x").synced().listen { ... }.
 */
fun DatabaseReference.synced() = also { keepSynced(true) }

/**
 * A one-shot read: the listener is called once, with the mapped value, or with null when data is
 * absent, mapping fails or the read is cancelled.
 */
inline fun <reified T> DatabaseReference.value(noinline listener: (T?) -> Unit)= addListenerForSingleValueEvent(object : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) = listener(snapshot.getValueOrNull(T::class.java))
    override fun onCancelled(error: DatabaseError) {
        Timber.e(error.toException(), "error getting ${ref}")
        listener(null)
    }
})

/**
 * Passes the raw snapshot and returns nothing, whereas the typed overload below returns the
 * registered listener.
 */
fun DatabaseReference.listen(listener: (DataSnapshot?) -> Unit) {
    addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = listener(snapshot)
        override fun onCancelled(error: DatabaseError) {
            Timber.e(error.toException(), "error getting $ref")
            listener(null)
        }
    })
}

/**
 * Fires on every change for as long as the returned listener stays registered on the reference.
 */
inline fun <reified T> DatabaseReference.listen(noinline listener: (T?) -> Unit) = addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = listener(snapshot.getValueOrNull(T::class.java))
        override fun onCancelled(error: DatabaseError) {
            Timber.e(error.toException(), "error getting ${ref}")
            listener(null)
        }
})

/**
 * Catching Throwable turns any mapping error into a logged null that includes the raw value, so
 * callers cannot tell it apart from absent data.
 */
fun <T> DataSnapshot.getValueOrNull(valueType: Class<T>) = try {
    getValue(valueType)
} catch (throwable: Throwable) {
    Timber.e(throwable, "error mapping to $valueType : ${value}")
    null
}

suspend inline fun <reified T : Any> DatabaseReference.value(): T = suspendCoroutine { continuation ->
    addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Missing data resumes with NullPointerException; mapping errors resume with their
            // exception, unlike valueOrNull.
            val value = try {
                snapshot.getValue(T::class.java)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "error mapping to ${T::class.java} : ${snapshot.value}")
                continuation.resumeWithException(throwable)
                // Returning here keeps the code below from resuming the continuation a second
                // time.
                return
            }
            value
                ?.let { continuation.resume(it) }
                ?: continuation.resumeWithException(NullPointerException("should not be null"))
        }

        // A cancellation surfaces as the database exception thrown from the suspended call.
        override fun onCancelled(error: DatabaseError) {
            val exception = error.toException()
            Timber.e(exception, "error getting $ref")
            continuation.resumeWithException(exception)
        }
    })
}

suspend inline fun <reified T : Any> DatabaseReference.valueOrNull(): T? = suspendCoroutine { continuation ->
    addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            continuation.resume(snapshot.getValueOrNull(T::class.java))
        }

        // Unlike value(), a cancellation is only logged and the caller receives null.
        override fun onCancelled(error: DatabaseError) {
            val exception = error.toException()
            Timber.e(exception, "error getting $ref")
            continuation.resume(null)
        }
    })
}
