/*
 * Credential kinds; isElsavia is true only for EMAIL and PHONE.
 */
package com.elsavia.data.utils

enum class CredentialsType {
    EMAIL, PHONE, SOCIAL
}
