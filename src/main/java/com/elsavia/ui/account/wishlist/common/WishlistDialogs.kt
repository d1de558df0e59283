/*
 * Shows a wishlist-name dialog whose text field feeds a remembered string state. Tapping OK passes
 * that string to onConfirm only when its length is within the bounds set by the two constants.
 * Cancel, a back press or a tap outside all go to onDismiss. Title and hint come from string
 * resource ids, with defaults for the create case.
 */
package com.elsavia.ui.account.wishlist.common

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.DialogProperties
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Exclusive upper bound: the confirm check needs a length strictly below this, so the longest
 * accepted name is 39 characters.
 */
const val NAME_MAX_SIZE = 40
/**
 * Exclusive lower bound: the confirm check needs a length strictly above this, so the shortest
 * accepted name is 2 characters.
 */
const val NAME_MIN_SIZE = 1

@Composable
fun CreateOrRenameWishlistDialog(
    @StringRes titleId: Int = R.string.wishlist_create_wishlist,
    @StringRes textId: Int = R.string.wishlist_bottom_sheet_add_wishlist,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The text starts empty each time the dialog enters composition. It survives recompositions
    // but is not trimmed, so spaces count toward the length check.
    var state = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Text(
                text = stringResource(id = R.string.OK),
                modifier = Modifier.clickable {
                    // Both comparisons are strict. "A" (length 1) and a 40-character name fail, so
                    // the tap does nothing and the dialog stays open.
                    if(state.value.length > NAME_MIN_SIZE && state.value.length < NAME_MAX_SIZE){
                        // The dialog does not hide itself here; it stays on screen until the
                        // caller stops composing it.
                        onConfirm(state.value)
                    }
                         },
            )
        },
        dismissButton = {
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier.clickable { onDismiss() },
            )
        },
        title = {
            Text(
                text = stringResource(id = titleId),
                fontSize = FontSize.TEXT_SM,
            )
        },
        text = {
               BorderTextInput(
                   modifier = Modifier.fillMaxWidth(),
                   hint = stringResource(id = textId),
                   value = state.value,
                   allowedCharacters = AllowedCharacters.All,
                   keyboardType = KeyboardType.Text,
                   imeAction = ImeAction.Done,
                   onValueChange = { state.value = it }
               )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
