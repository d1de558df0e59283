// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served):
// a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    internal val path: List<String>
) {
    val ref: DatabaseReference get() = this

    val key: String? get() = path.lastOrNull()

    /**
     * Any path text is accepted. The Firebase SDK throws a DatabaseException for paths with '.',
     * '#', '$', '[' or ']'.
     */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener = synchronized(database) {
        database.listeners.getOrPut(path) { mutableListOf() }.add(listener to false)
        database.post(this, listener, single = false)
        listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = synchronized(database) {
        database.post(this, listener, single = true)
    }

    fun removeEventListener(listener: ValueEventListener) = synchronized(database) {
        database.listeners[path]?.removeAll { it.first == listener }
        Unit
    }

    /** Every location of the in-memory tree is always at hand. */
    fun keepSynced(keepSynced: Boolean) = Unit

    /**
     * Returns Unit rather than the Task<Void> the Firebase SDK returns.
     */
    fun setValue(value: Any?) = synchronized(database) { database.write(path, value) }

    override fun equals(other: Any?) = other is DatabaseReference && other.database === database && other.path == path

    override fun hashCode() = path.hashCode()

    override fun toString() = "/" + path.joinToString("/")
}
