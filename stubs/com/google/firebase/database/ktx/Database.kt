// Stand-in for Firebase Realtime Database KTX (com.google.firebase:firebase-database-ktx is not served).
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase get() = FirebaseDatabase.getInstance()
