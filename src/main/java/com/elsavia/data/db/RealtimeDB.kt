package com.elsavia.data.db

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

/**Used to access the Realtime DB*/
object RealtimeDB {
    /**Main access*/
    val db get() = Firebase.database.reference

    /**Access to conf*/
    val conf by lazy { ref("config/${"prod".replace("NoPDM", "")}") }

    fun ref(path: String) = db.child(path)

    /**
     * Paths resolve under the lazily built conf node, not the database root.
     */
    fun conf(path: String) = conf.child(path)
}
