package com.elsavia.core.utils

import android.content.Context

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential

class CredentialRepo(private val context: Context) {

    private val credentialManager = CredentialManager.create(context)

    /**
     * Saves the provided username and password using the Android Password Credential system.
     */
    @Throws(Exception::class)
    suspend fun saveCredentials(
        username: String,
        password: String
    ): CreateCredentialResponse {
        // A blank username or password is rejected before the credential manager is called.
        val userId = username.takeIf { it.isNotBlank() } ?: throw Exception("Username cannot be blank")
        val pass = password.takeIf { it.isNotBlank() } ?: throw Exception("Password cannot be blank")
        return credentialManager.createCredential(
            context = context,
            request = CreatePasswordRequest(id = userId, password = pass)
        )
    }

    /**
     * Retrieves the stored credentials for the user using a GetPasswordOption.
     * Throws if the returned credential is not a PasswordCredential.
     */
    suspend fun getCredentials(): PasswordCredential {
        // Only password credentials are requested; other credential types are not offered.
        val getRequest = GetCredentialRequest(
            credentialOptions = listOf(GetPasswordOption())
        )
        // Errors from the credential manager, such as no stored credential or user cancellation,
        // propagate to the caller.
        val getCredentialResponse = credentialManager.getCredential(context, getRequest)
        // A credential of any other type is turned into a generic Exception.
        return getCredentialResponse.credential as? PasswordCredential
            ?: throw Exception("Invalid credential type")
    }
}
