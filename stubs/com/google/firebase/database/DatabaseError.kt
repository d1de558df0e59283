// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served).
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String, val details: String = "") {
    fun toException() = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)
