package com.elsavia.catalog.utils

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status

/** Google SmartLock for passwords, once its client is connected (see ElsaviaBaseActivity.whenSmartLockReady). */
interface SmartLock {
    /** callback gets the saved id and password, and whether they came without the user picking them. */
    fun read(callback: (String, String?, Boolean) -> Unit)

    fun save(username: String, password: String)

    companion object {
        /** Saves the credentials with the Credentials API; callback gets the result's status. */
        fun saveCredentials(client: GoogleApiClient, username: String, password: String, callback: (Status) -> Unit) {
            val credential = Credential.Builder(username).setPassword(password).build()
            Auth.CredentialsApi.save(client, credential).setResultCallback { callback(it) }
        }
    }
}
