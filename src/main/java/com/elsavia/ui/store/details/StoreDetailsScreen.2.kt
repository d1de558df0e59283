package com.elsavia.ui.store.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBar
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePicker
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Lays out the store content (header, alert, picker, reviews, delivery, actions, offers and socials).
@Composable
private fun StoreContent(
    state: StoreUiState,
    viewModel: StoreDetailsViewModel,
    storePickerViewModel: StorePickerViewModel,
    placeSearchViewModel: PlaceBaseSearchViewModel,
    onHours: () -> Unit,
    onInfos: () -> Unit,
) {
    // The early return below exits only this lambda, so an unloaded store still leaves an empty
    // scrollable column on screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Nothing is shown until the store is loaded
        val store = state.store ?: return@Column

        Spacer(modifier = Modifier.size(Spacing.XL))

        state.alertMessage?.let { alert ->
            Text(
                alert,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL)
                    .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand, RoundedCornerShape(Radius.DP_16))
                    .padding(Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS
            )

            Spacer(modifier = Modifier.size(Spacing.XL_3))
        }

        if (state.showStorePicker) {
            // The picker is laid out inline above the store title. Its back action clears the flag
            // that the change-store button sets.
            StorePicker(
                storePickerViewModel, placeSearchViewModel, showEditSearch = true,
                page = viewModel.page,
                onClose = { viewModel.showStorePicker(false) },
                onStoreSelected = { viewModel.selectStore(it) })
        }

        Text(
            store.modifiedDesignation,
            modifier = Modifier.padding(horizontal = Spacing.XL),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.DISPLAY_SM,
            fontWeight = FontWeight.ExtraBold
        )

        Spacer(modifier = Modifier.size(Spacing.XS))

        StoreStatus(store)

        Spacer(modifier = Modifier.size(Spacing.LG))

        state.reviews?.let { review ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing average shows as a 0 rating rather than hiding the bar.
                RatingBar(review.averageRating ?: 0f)

                Spacer(modifier = Modifier.size(Spacing.MD))

                // A missing review count is shown as 0.
                Text(
                    stringResource(R.string.st_google_notes, review.count ?: 0),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS
                )
            }

            Spacer(modifier = Modifier.size(Spacing.XL_3))
        }

        // Delivery availability is driven only by the store's withdrawal and drive values.
        StoreDeliveryAvailability(store.store.storeWithdrawal, store.store.drive)

        Spacer(modifier = Modifier.size(Spacing.XL_3))

        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL)) {
            if (state.isLogged) {
                ButtonPrimary(
                    Modifier.weight(0.5f), size = CTASize.MD, text = stringResource(R.string.change_store),
                    fillMaxWidth = true
                ) {
                    viewModel.showStorePicker(true)
                }
            }

            // This gap is drawn even when logged out, so the lone route button sits one MD spacing
            // in from the row start.
            Spacer(modifier = Modifier.size(Spacing.MD))

            // Tapping this button and tapping the address row both start navigation to the same
            // store.
            ButtonPrimary(
                Modifier.let { if (state.isLogged) it.weight(0.5f) else it },
                size = CTASize.MD, text = stringResource(R.string.change_route), colorStyleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue500
            ) { viewModel.navigateToStore(store) }
        }

        Spacer(modifier = Modifier.size(Spacing.XL))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL)
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand, RoundedCornerShape(Radius.XL_4))
                .padding(Spacing.XL)
        ) {
            StoreButton(R.drawable.picto_clock, stringResource(R.string.store_details_hours_title)) { onHours() }
            // The label is the street on one line, then the postal code and locality. A null
            // locality renders as nothing rather than the text "null".
            StoreButton(
                R.drawable.picto_geolocation,
                "${
                    store.store.address.streetAddress
                }\n${
                    store.store.address.postalCode
                } ${
                    store.store.address.addressLocality.orEmpty()
                }"
            ) { viewModel.navigateToStore(store) }
            StoreButton(R.drawable.picto_call, stringResource(R.string.store_details_cta_call)) { viewModel.contactUs() }
            StoreButton(
                R.drawable.picto_store,
                stringResource(R.string.store_details_store_title)
            ) { onInfos() }

            Spacer(modifier = Modifier.size(Spacing.XL))

            StoreSocialMediasSection(
                store,
                onInstagram = { viewModel.redirectInstagram(it) },
                onFacebook = { viewModel.redirectFacebook(it) }
            )
        }

        Spacer(modifier = Modifier.size(Spacing.XL_4))

        // The offers section appears only when the destock list exists and has items.
        // additionalInfo is known to be non-null inside this block because the safe-call chain
        // reached let.
        state.additionalInfo?.sectionDestockV2?.takeUnless { it.isEmpty() }?.let { offers ->
            StoreOffers(
                offers,
                state.additionalInfo.titleDestock,
                state.additionalInfo.descriptionDestock,
                onOpenProduct = { viewModel.openProduct(it) },
                onInfos = { onInfos() })
        }
    }
}
