package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.withStyle

import elsavia.network.models.geo.BLGCity

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextButton
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.form.FormValidation
import com.elsavia.ui.account.login.form.ItemPickerState

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
private fun FieldCity(
    isFrance: Boolean,
    cityList: List<BLGCity>?,
    city: String?,
    formValidation: FormValidation? = null,
    isUpdatable: Boolean = true,
    isReadOnly: Boolean = false,
    viewModel: CreateAccountViewModel,
    onUpdateCity: (city: String) -> Unit
) {
    // In France an updatable city is chosen from the list, otherwise it is typed in
    if (isFrance && isUpdatable) {
        val options = cityList.orEmpty().map { it.name }
        // Resolved here because stringResource can only be called during composition, not inside
        // the click lambda; it is also a remember key.
        val label = stringResource(id = R.string.city)
        // Shows the entry equal to city, else the first option, else an empty string when the list
        // is null or empty.
        BorderTextButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = (options.firstOrNull { option -> option == city } ?: options.firstOrNull()) ?: "",
            body = AnnotatedString(stringResource(id = R.string.city)),
            onClick = remember(viewModel, label, options, onUpdateCity) {
                {
                    // Keyed on options, so a reloaded city list rebuilds the picker; isDismissible
                    // is false, so the picker offers no dismiss.
                    viewModel.showItemPicker(
                        ItemPickerState(
                            isPickerVisible = true,
                            label = label,
                            items = options,
                            isDismissible = false,
                            onItemSelected = { selectedItem ->
                                onUpdateCity.invoke(selectedItem)
                            }
                        )
                    )
                }
            }
        )
    } else {
        // Free text of at most 128 letters; the error shows only when formValidation is present
        // and reports the city invalid, never when it is null.
        BorderTextInput(
            hint = stringResource(id = R.string.city),
            value = city.orEmpty(),
            maxLength = 128,
            imeAction = ImeAction.Next,
            allowedCharacters = AllowedCharacters.Letters,
            capitalization = KeyboardCapitalization.Sentences,
            error = if (formValidation?.isCityValid() == false) stringResource(id = R.string.user_error_generic) else null,
            isLocked = isReadOnly,
            isUpdatable = isUpdatable,
            onValueChange = remember(onUpdateCity) {
                { text -> onUpdateCity.invoke(text) }
            }
        )
    }
}

@Composable
private fun FavoriteStoreSection(
    form: ProfileCompletionForm?,
    storeList: List<Store>?,
    viewModel: CreateAccountViewModel
) {
    Text(
        text = stringResource(R.string.user_favorite_store_details),
        modifier = Modifier
            .fillMaxWidth(),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(modifier = Modifier.size(Spacing.MD))
    // Read during composition so the click lambda can use it without calling stringResource.
    val label = stringResource(id = R.string.user_favorite_store)
    // Empty when form is null, storeList is null, or no store has the favorite siteId.
    BorderTextButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = storeList.orEmpty().firstOrNull { store -> store.siteId == form?.favoriteStoreId }?.label.orEmpty(),
        body = buildAnnotatedString {
            append(stringResource(id = R.string.user_favorite_store))
            // Separates the label from the differently coloured optional suffix.
            append(" ")
            withStyle(style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        onClick =
            remember(viewModel, label, storeList) {
                {
                    // Items are mapped from storeList at click time, and remember is keyed on
                    // storeList, so the picker lists the current stores.
                    viewModel.showItemPicker(
                        ItemPickerState(
                            isPickerVisible = true,
                            label = label,
                            items = storeList.orEmpty().map { it.label },
                            isDismissible = false
                        ) {
                            viewModel.updateFavoriteStore(it)
                        }
                    )
                }
            }
    )
}
