/*
 * Names the three profile edits: email, phone number and password.
 */
package com.elsavia.ui.account.details.identifier

enum class ProfileActionType {
    EDIT_EMAIL,
    EDIT_PHONE,
    EDIT_PSW
}
