/*
 * Stand-in for the Firebase Realtime Database client (firebase-database), which no registry here serves: only the
 * members the app calls. A reference names its location; there is no server behind it.
 */
package com.google.firebase.database

import com.google.firebase.Firebase

class FirebaseDatabase internal constructor() {
    fun getReferenceFromUrl(url: String): DatabaseReference = DatabaseReference(url)
}

class DatabaseReference internal constructor(private val url: String) {
    override fun toString(): String = url
}

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase()
