/*
 * Holds the sign-in row's texts and two button callbacks, each of which receives the item itself.
 */
package com.elsavia.catalog.ui.account.main.items

data class LoginMenuItem(
        val title: String,
        val desc: String,
        val button1Text: String,
        val button2Text: String,
        val action1: (LoginMenuItem) -> Unit,
        val action2: (LoginMenuItem) -> Unit
) : AccountMainMenuItem()
