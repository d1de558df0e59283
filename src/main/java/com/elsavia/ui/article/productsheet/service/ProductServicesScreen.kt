/*
 * Shows a product's warranty, installation and insurance services, grouped by category, and lets
 * the user open a service's details or toggle it in or out of the selection. ProductServicesScreen
 * reads the view model's state and asks the view model to order the categories. It passes each
 * category to ServiceCategoryItem, which titles it and draws one ServiceItem per service.
 * Selection is not held here. The caller supplies the current selections keyed by offer id and
 * receives every toggle through onUpdateSelectedService, so a highlight changes only when the
 * caller passes a new map.
 */
package com.elsavia.ui.article.productsheet.service

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.catalog.InstallationServiceCategory
import com.elsavia.data.models.catalog.InsuranceServiceCategory
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.WarrantyServiceCategory

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Entry point of the sheet. The back icon only invokes onDismissClick, and the selection map and
 * callbacks are passed down unchanged to every category and service row.
 */
@Composable
fun ProductServicesScreen(
    viewModel: ProductServiceViewModel,
    onDismissClick: () -> Unit,
    onMoreInfoClicked: (Service) -> Unit,
    selectedServiceByOfferId: Map<String, Map<String, Service>>?,
    onUpdateSelectedService: (String, Service, String) -> Unit
) {
    StatusBarEffect(true, true)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading .value here makes the screen recompose on each new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.product_services_section_title),
                titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                navigationIcon = {
                    Back(MaterialTheme.dsColorsV2.deepBlue.deepBlue800, onClick = { onDismissClick() })
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.white)
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {

            // While the state has no product, the box stays an empty white area with no list and
            // no placeholder.
            uiState.product?.let { productSheet ->
                val leadOffer = productSheet.leadOffer
                LazyColumn(
                    modifier = Modifier.padding(Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL_2)
                ) {
                    // The list shows exactly the order returned by sortServices, which receives
                    // the categories even when they are null. Every category gets the lead offer's
                    // offerId, so each toggle on this screen is reported against that offer.
                    items(
                        viewModel.sortServices(
                            productSheet.services?.categories
                        )
                    ) { serviceCategory ->
                        ServiceCategoryItem(
                            serviceCategory = serviceCategory,
                            offerId = leadOffer.offerId,
                            onMoreInfoClicked = onMoreInfoClicked,
                            selectedServiceByOfferId = selectedServiceByOfferId,
                            onUpdateSelectedService = onUpdateSelectedService
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one category's block. The offerId is only forwarded to the service rows for their toggle
 * callback.
 */
@Composable
fun ServiceCategoryItem(
    serviceCategory: ServiceCategory<*>,
    offerId: String,
    onMoreInfoClicked: (Service) -> Unit,
    selectedServiceByOfferId: Map<String, Map<String, Service>>?,
    onUpdateSelectedService: (String, Service, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG)
    ) {
        // A category without services draws no title and no rows. Its empty Column still occupies
        // a slot in the parent LazyColumn, so that slot's spacing remains.
        if (serviceCategory.services.isNotEmpty()) {
            // This when is used as a value and has no else branch, so it compiles only while these
            // three subtypes cover ServiceCategory. A new subtype needs a title branch here.
            Text(
                text = when (serviceCategory) {
                    is WarrantyServiceCategory -> {
                        stringResource(R.string.advantages_services_warranty)
                    }

                    is InstallationServiceCategory -> {
                        stringResource(R.string.advantages_services_installation)
                    }

                    is InsuranceServiceCategory -> {
                        stringResource(R.string.advantages_services_insurance)
                    }
                },
                color = MaterialTheme.dsColorsV2.orange.orange900,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold
            )
            // The category code goes with each row so the caller's update can tell which category
            // the toggled service belongs to.
            serviceCategory.services.forEach { service ->
                ServiceItem(
                    service = service,
                    categoryCode = serviceCategory.code,
                    offerId = offerId,
                    onMoreInfoClicked = onMoreInfoClicked,
                    selectedServiceByOfferId = selectedServiceByOfferId,
                    onUpdateSelectedService = onUpdateSelectedService
                )
            }
        }
    }


}

/**
 * Draws one service card with its description, price, a details link and an add-or-remove button.
 * Its look depends only on whether the service is already selected.
 */
@Composable
fun ServiceItem(
    service: Service,
    categoryCode: String,
    offerId: String,
    onMoreInfoClicked: (Service) -> Unit,
    selectedServiceByOfferId: Map<String, Map<String, Service>>?,
    onUpdateSelectedService: (String, Service, String) -> Unit
) {
    // Selected means any service, under any offer key and any category key, has the same offerId
    // as this one. For example, with {"A": {"warranty": s}} where s.offerId is "x", every row
    // whose service offerId is "x" counts as selected. A null map, or null offerIds on both sides,
    // gives a result through the == true comparison.
    val isACurrentSelection =
        selectedServiceByOfferId?.values?.flatMap { it.values }
            ?.any { it.offerId == service.offerId } == true
    // The card border turns green while the service is selected and stays light blue otherwise.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                Stroke.EXTRA_SMALL,
                if (isACurrentSelection == true) MaterialTheme.dsColorsV2.green.green700 else MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                RoundedCornerShape(Radius.MD)
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = service.shortDescription.orEmpty(),
                fontSize = FontSize.TEXT_SM
            )
            // Only a VAT-inclusive price exactly equal to 0.0 shows the free label. Any other
            // value, however small, is formatted as a price.
            Text(
                text = if (service.price.withVAT.value == 0.0) stringResource(R.string.promise_email_free)
                else service.price.withVAT.format(),
                fontSize = FontSize.TEXT_SM,
                color = MaterialTheme.dsColorsV2.textSecondary
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            // This interaction source is remembered across recompositions, and with indication set
            // to null the details link shows no ripple when pressed.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            onMoreInfoClicked(service)
                        }
                    ),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.more_infos_text),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Bold
                )
                Icon(
                    painter = painterResource(id = R.drawable.picto_arrow_right),
                    contentDescription = "arrow",
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
            }
            // The round button shows a cart on a dark background when the service is unselected,
            // and a trash icon on a light background when selected. Both states call the same
            // callback, so the caller must decide from its own map whether to add or remove.
            Icon(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(
                        if (isACurrentSelection == false) MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                        else MaterialTheme.dsColorsV2.purple.purple100
                    )
                    .clickable {
                        // The offerId here is the lead offer id passed in from above, not
                        // service.offerId, which is the value the selection check compares.
                        onUpdateSelectedService(offerId, service, categoryCode)
                    }
                    .padding(Spacing.MD),
                painter = painterResource(
                    id = if (isACurrentSelection == false) R.drawable.picto_nav_cart
                    else R.drawable.picto_trash_delete
                ),
                contentDescription = null,
                tint = if (isACurrentSelection == false) MaterialTheme.dsColorsV2.white
                else MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        }
    }
}
