// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served):
// one in-memory JSON tree per process, with value listeners. Nothing is synchronised with a
// server; the tree starts from database.json beside this file (the app's remote configuration)
// and values are written with DatabaseReference.setValue.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

class FirebaseDatabase private constructor() {

    internal val root = HashMap<String, Any?>()
    internal val listeners = HashMap<List<String>, MutableList<Pair<ValueEventListener, Boolean>>>()

    var isPersistenceEnabled = false
        private set

    init {
        val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        javaClass.getResourceAsStream("database.json")?.reader()?.use { write(emptyList(), gson.fromJson(it, Map::class.java)) }
    }

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = reference.child(path)

    fun setPersistenceEnabled(isEnabled: Boolean) {
        isPersistenceEnabled = isEnabled
    }

    /** The value stored at path: a String, Boolean, Long, Double, or a Map of children. */
    internal fun read(path: List<String>): Any? {
        var node: Any? = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        return node
    }

    internal fun write(path: List<String>, value: Any?) {
        if (path.isEmpty()) {
            root.clear()
            (normalize(value) as? Map<*, *>)?.forEach { (k, v) -> root[k.toString()] = v }
        } else {
            var node: MutableMap<String, Any?> = root
            for (key in path.dropLast(1)) {
                @Suppress("UNCHECKED_CAST")
                node = (node[key] as? MutableMap<String, Any?>) ?: HashMap<String, Any?>().also { node[key] = it }
            }
            val normalized = normalize(value)
            if (normalized == null) node.remove(path.last()) else node[path.last()] = normalized
        }
        // the listeners on the written node, on its parents and on its children see the change
        listeners.entries
            .filter { (p, _) -> p.size <= path.size && path.subList(0, p.size) == p || p.size > path.size && p.subList(0, path.size) == path }
            .map { it.key }
            .forEach { notify(it) }
    }

    internal fun notify(path: List<String>) {
        val snapshot = DataSnapshot(DatabaseReference(this, path), read(path))
        val registered = listeners[path] ?: return
        registered.toList().forEach { (listener, single) ->
            if (single) registered.remove(listener to true)
            listener.onDataChange(snapshot)
        }
    }

    private fun normalize(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean, is Long, is Double -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Map<*, *> -> HashMap<String, Any?>().also { m ->
            value.forEach { (k, v) -> normalize(v)?.let { m[k.toString()] = it } }
        }.takeIf { it.isNotEmpty() }
        is List<*> -> normalize(value.withIndex().associate { (i, v) -> i.toString() to v })
        is Enum<*> -> value.name
        else -> throw DatabaseException("Unsupported value of type ${value.javaClass.name}")
    }

    companion object {
        private val default by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = default
    }
}
