/*
 * Holds the composable currently shown as a snackbar; dismiss swaps in an empty composable, not
 * null.
 */
package com.elsavia.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class SnackBarHostConfig(
    val snackBar: MutableState< @Composable () -> Unit> = mutableStateOf({})
){
    fun dismiss(){
        snackBar.value = {}
    }
}
