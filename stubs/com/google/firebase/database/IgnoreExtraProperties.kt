// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served):
// children with no matching field are skipped by DataSnapshot.getValue.
package com.google.firebase.database

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
