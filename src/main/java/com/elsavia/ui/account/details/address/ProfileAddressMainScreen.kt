/*
 * Shows the account's billing and delivery addresses and routes each tap to the shared address
 * view model. The main screen calls the view model's init and tracking once, then watches two
 * state flows: address data with a load status, and the profile state. Depending on the load
 * status it shows a skeleton, an error view with retry, or the content. The content is a lazy list
 * with one billing card and a list of delivery cards. Each card click becomes a view model call
 * that sets the address type or selection and then calls a redirect method.
 */
package com.elsavia.ui.account.details.address

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.jaltalia.identity.sdk.core.models.ProfileAddressType

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.LottieLoader
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonSecondaryOutlined
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.ui.account.mfa.MfaViewModel

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable. The default view model argument casts the current activity to
 * FragmentActivity, so the screen must be hosted by one or the cast throws. Both add callbacks
 * call initNewAddress with the address type before the matching redirect, so that setup happens
 * before the redirect call.
 */
@Composable
fun ProfileAddressMainScreen(
    modifier: Modifier = Modifier,
    // Scoped to the hosting activity so the view model is shared across the address screens
    viewModel: ProfileAddressViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as FragmentActivity,
    ),
    onBack: () -> Unit,
) {
    // The Unit key runs this once per entry into composition, not on every recomposition. It runs
    // again only if the screen leaves and re-enters composition. init runs before trackScreen.
    LaunchedEffect(Unit) {
        viewModel.init()
        viewModel.trackScreen()
    }
    StatusBarEffect(false, true)
    // Collection pauses while the lifecycle is below STARTED. Reading value here makes the screen
    // recompose whenever a new state is emitted.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // This profile state drives the professional check for billing clicks and the professional
    // flag sent when a favorite is set.
    val mfaUiState = viewModel.mfaUiState.collectAsStateWithLifecycle().value
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = "",
                titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back { onBack() }
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary),
        ) {
            // Only the scaffold's top inset is applied; the bottom inset is not used.
            Column(
                modifier = Modifier.padding(top = padding.calculateTopPadding()),
            ) {
                when (uiState.apiState) {
                    ApiState.LOADING -> Box(modifier = Modifier.fillMaxSize()) {
                        SkeletonLoader()
                    }
                    // Retry calls only init, so retrying does not call trackScreen a second time.
                    ApiState.ERROR -> ErrorView {
                        viewModel.init()
                    }
                    ApiState.IDLE -> {
                        // Content is shown only in the IDLE state; the loading and error states
                        // replace it entirely.
                        ProfileAddressMainScreenContent(
                            state = uiState,
                            mfaState = mfaUiState,
                            viewModel = viewModel,
                            onClickAddAddress = {
                                viewModel.initNewAddress(ProfileAddressType.delivery)
                                viewModel.redirectDeliveryAddress()
                            },
                            onClickAddBillingAddress = {
                                viewModel.initNewAddress(ProfileAddressType.billing)
                                viewModel.redirectBillingAddress()
                            },
                            onBillingAddressClick = {
                                val isPro = viewModel.mfaUiState.value.profile?.isProfessional() == true
                                if (isPro) {
                                    // The professional check reads the flow's current value when
                                    // the tap happens, not the snapshot from the last
                                    // recomposition. A null profile fails the == true test, so it
                                    // is handled as non-professional. Professional users go to
                                    // profile details instead of the billing editor.
                                    viewModel.redirectProfileDetails()
                                } else {
                                    // The selection is set before the redirect, so the selected
                                    // address is already set when the redirect runs.
                                    viewModel.selectedAddress(it, ProfileAddressType.billing)
                                    viewModel.redirectBillingAddress()
                                }
                            },
                            onDeliveryAddressClick = {
                                viewModel.selectedAddress(it, ProfileAddressType.delivery)
                                viewModel.redirectDeliveryAddress()
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the billing section and then the delivery section as separate lazy items. It forwards
 * clicks to the given callbacks, except favorite toggles, which go straight to the view model.
 */
@Composable
fun ProfileAddressMainScreenContent(
    state: ProfileAddressUiState,
    mfaState: MfaViewModel.MfaUiState,
    viewModel: ProfileAddressViewModel,
    onClickAddAddress: () -> Unit,
    onClickAddBillingAddress: () -> Unit,
    onBillingAddressClick: (UserAccountAddress) -> Unit,
    onDeliveryAddressClick: (UserAccountAddress) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL_3),
    ) {
        // This item emits nothing, but spacedBy still puts an XL_3 gap after it. The effect is a
        // leading gap above the billing section.
        item {
        }
        item {
            // Called during composition of this item, so the lock flag is read again whenever this
            // item recomposes.
            val isLocked = viewModel.isBillingAddressLocked()
            BillingAddressItem(
                profile = mfaState.profile,
                billingAddress = state.billingAddress,
                onClickAddBillingAddress = { onClickAddBillingAddress() },
                onBillingAddressClick = {
                    state.billingAddress?.let {
                        // The null check is needed for typing. BillingAddressItem only shows a
                        // clickable card when the address is non-null, so this branch is the one
                        // that actually runs.
                        onBillingAddressClick(it)
                    }
                },
                isLocked = isLocked,
            )
        }
        item {
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        stringResource(id = R.string.delivery_address),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.Bold,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add_black_24dp),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable {
                                // The plus icon starts the same add flow as the empty-state card
                                // below it.
                                onClickAddAddress.invoke()
                            },
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                ) {
                    // isNullOrEmpty treats a null list and an empty list the same, and both show
                    // the empty-state card.
                    if (state.deliveryAddressList.isNullOrEmpty()) {
                        NoAddressCard(
                            stringResource(id = R.string.address_add_facturation_delivery),
                            onAddClick = { onClickAddAddress() },
                        )
                    } else {
                        // Each delivery card gets a favorite callback. If the profile is still
                        // null, the tap is ignored because the callback needs the professional
                        // flag. Delivery cards are never locked.
                        state.deliveryAddressList.forEach { address ->
                            AddressCard(
                                address = address,
                                userProfile = mfaState.profile,
                                favoriteIdInProgress = state.favoriteIdInProgress,
                                onFavoriteClick = {
                                    mfaState.profile?.let { profile ->
                                        viewModel.setFavoriteProfileAddress(it, profile.isProfessional())
                                    }
                                },
                                onAddressClick = {
                                    onDeliveryAddressClick(address)
                                },
                                isLocked = false,
                            )
                        }
                    }
                }
            }

            // A LazyColumn item places its children one after another, so this spacer adds space
            // below the delivery list at the end of the scroll.
            Spacer(modifier = Modifier.size(Spacing.XL_2))
        }
    }
}

/**
 * Renders the billing heading and either an empty-state card or one address card. No favorite
 * callback is passed, so the billing card never shows a heart.
 */
@Composable
fun BillingAddressItem(
    profile: UserAccountInfo?,
    billingAddress: UserAccountAddress?,
    onClickAddBillingAddress: () -> Unit,
    onBillingAddressClick: () -> Unit,
    isLocked: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        Text(
            stringResource(id = R.string.billing_address),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold,
        )

        // A null billing address means none is set, so the empty-state card with its add button is
        // shown instead.
        if (billingAddress == null) {
            NoAddressCard(stringResource(id = R.string.address_add_facturation_address)) { onClickAddBillingAddress() }
        } else {
            AddressCard(
                address = billingAddress,
                userProfile = profile,
                onAddressClick = { onBillingAddressClick() },
                isLocked = isLocked,
            )
        }
    }
}

/**
 * Empty-state row with an info icon, a message and an add button.
 */
@Composable
fun NoAddressCard(text: String, onAddClick: () -> Unit) {
    val shape = RoundedCornerShape(Radius.MD)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(Stroke.SMALL, MaterialTheme.dsColorsV2.deepBlue.deepBlue100, shape)
            .background(MaterialTheme.dsColorsV2.white, shape)
            .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Information Icon
        Icon(
            painter = painterResource(id = R.drawable.information_circle),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        )

        Spacer(modifier = Modifier.size(Spacing.LG))

        // weight(1f) lets the message take the leftover width and wrap, which keeps the add button
        // at the end of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold,
        )

        Spacer(modifier = Modifier.size(Spacing.XL))

        ButtonSecondaryOutlined(
            text = stringResource(com.elsavia.core.R.string.add),
            size = CTASize.SM,
            onClick = { onAddClick() },
            strokeColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            borderWidth = Stroke.LARGE,
        )
    }
}

/**
 * One address card. Passing null for onFavoriteClick removes the heart and its spacer completely.
 * isLocked only swaps the trailing chevron for a lock icon.
 */
@Composable
fun AddressCard(
    address: UserAccountAddress,
    userProfile: UserAccountInfo?,
    favoriteIdInProgress: Int? = null,
    onFavoriteClick: ((UserAccountAddress) -> Unit)? = null,
    onAddressClick: (UserAccountAddress) -> Unit,
    isLocked: Boolean,
) {
    val shape = RoundedCornerShape(Radius.MD)
    // The border and background are drawn before the clip. The clickable comes after the clip, so
    // the ripple stays inside the rounded shape. Padding comes last, so the padded area is
    // clickable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(Stroke.SMALL, MaterialTheme.dsColorsV2.deepBlue.deepBlue100, shape)
            .background(MaterialTheme.dsColorsV2.white, shape)
            .clip(shape)
            .clickable { onAddressClick.invoke(address) }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (onFavoriteClick != null) {
            // Only the card whose id equals favoriteIdInProgress shows the loader. For example,
            // with 12 in progress, only the card whose id is 12 shows the spinner and the other
            // cards keep their hearts.
            when (favoriteIdInProgress) {
                address.id -> LottieLoader(
                    modifier = Modifier.size(20.dp),
                )
                else -> Icon(
                    painter = if (address.isDefault) {
                        // A solid heart marks the default address and an outlined heart marks the
                        // others.
                        painterResource(R.drawable.ic_heart_solid)
                    } else {
                        painterResource(R.drawable.ic_heart_outline)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .clickable {
                            // The icon has its own clickable, which takes the tap, so tapping the
                            // heart does not also open the address.
                            onFavoriteClick(address)
                        },
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )
            }

            Spacer(modifier = Modifier.size(Spacing.MD))
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Name, street and city lines are each kept to one line and cut with an ellipsis
            // instead of wrapping.
            Text(
                text = "${address.firstName} ${address.lastName}",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            Text(
                text = address.address,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                fontSize = FontSize.TEXT_SM,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            // The complement line appears only when it is non-null and non-empty. A
            // whitespace-only complement still shows as a blank line.
            address.complement?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    fontSize = FontSize.TEXT_SM,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            // Zip code and city share one line separated by a space, such as a zip followed by the
            // city name.
            Text(
                text = "${address.zipCode} ${address.city}",
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                fontSize = FontSize.TEXT_SM,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }

        Spacer(modifier = Modifier.size(Spacing.XL))

        // The chevron repeats the row's click action. The lock icon has no handler, but the row
        // itself stays clickable when locked, so onAddressClick still fires.
        if (!isLocked) {
            Image(
                painter = painterResource(id = R.drawable.picto_chevron),
                contentDescription = null,
                modifier = Modifier
                    .clickable { onAddressClick.invoke(address) }
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                alignment = Alignment.Center,
            )
        } else {
            // The end padding moves the lock icon further in from the card edge than the chevron
            // sits.
            Image(
                painter = painterResource(id = R.drawable.picto_lock),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.XL)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Placeholder layout shown while loading. It has a centered heading bar and then two
 * label-plus-block pairs, roughly matching the billing and delivery sections.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.LG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Centered in its own full-width row, unlike the left-aligned section placeholders
            // below.
            SkeletonWording(SkeletonWidth.MEDIUM)
        }
        Spacer(modifier = Modifier.size(Spacing.XL_5))
        SkeletonWording(SkeletonWidth.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(SkeletonHeight.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.XL_5))
        SkeletonWording(SkeletonWidth.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(SkeletonHeight.MEDIUM)
    }
}
