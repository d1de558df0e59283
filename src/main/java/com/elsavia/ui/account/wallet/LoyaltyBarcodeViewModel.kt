/*
 * Drives the loyalty-card screen. On load it records a screen view, draws the user's contact id as
 * a barcode and fetches the loyalty program in the background. When the user repository enables
 * add-to-wallet, it also asks the Pay client whether the wallet can be used. Each step writes into
 * one immutable UI state in a StateFlow by copying the current value and changing only its own
 * fields. addToWallet requests a wallet file for the current profile and opens the returned URL.
 */
package com.elsavia.ui.account.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import com.elsavia.core.models.ApiState
import com.elsavia.core.utils.BarcodeGenerator
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LoyaltyBarcodeViewModel : ViewModel(), KoinComponent {

    internal val context: Context by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val kmm : BLGMobileSDK by inject()

    /**
     * Built during construction from the injected context. The context property must be declared
     * above this line, because its delegate is read here.
     */
    private val walletClient: PayClient = Pay.getClient(context)

    private val _uiState = MutableStateFlow(LoyaltyBarcodeUiState())
    val uiState: StateFlow<LoyaltyBarcodeUiState> = _uiState.asStateFlow()

    /**
     * The barcode is built synchronously, so its fields are already set when load returns. The
     * loyalty and wallet results arrive later.
     */
    fun load(width: Int, height: Int){
        with (trackingRepo) {
            trackCSQScreen("Espace client", "Ecran principal - Scan code-barre", true)
        }
        generateBarcode(width, height)
        fetchLoyaltyProgram()
        checkWalletAvailability()
    }

    private fun generateBarcode(width: Int, height: Int){
        // With no profile this is null, and the null is still stored and passed to the generator.
        val contactId = userRepo.profile?.contactId
        _uiState.value = _uiState.value.copy(
            contactId = contactId,
            imageBitmap = BarcodeGenerator(width, height, contactId).bitmap.asImageBitmap(),
        )
    }

    private fun fetchLoyaltyProgram() {
        // On failure only apiState changes and any earlier loyalty value stays. On success
        // apiState is left as it was.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                userRepo.getUserLoyalty()
            }.onFailure { throwable ->
                Timber.e(throwable, "Error while fetching loyalty program")
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }.onSuccess { loyalty ->
                _uiState.value = _uiState.value.copy(userProgramLoyalty = loyalty)
            }
        }
    }

    private fun checkWalletAvailability() {
        // When this is disabled no request is made, and isWalletAvailable keeps its default.
        if (userRepo.isAddToWalletEnabled()) {
            viewModelScope.launchApiRequest(
                coroutineName = "checkWalletAvailability",
                exceptionBlock = { exception ->
                    Timber.w("Error while getting Wallet API status: ${exception.message}")
                },
                executableBlock = {
                    walletClient.getPayApiAvailabilityStatus(2)
                        .addOnSuccessListener { status ->
                            // Status 0 means the Pay API is available
                            val isAvailable = status != null && status == 0
                            // Only a successful status updates the state. A failure is logged and
                            // leaves the previous value.
                            _uiState.value = _uiState.value.copy(isWalletAvailable = isAvailable)
                            Timber.d("Wallet availability : $isAvailable")
                        }
                        .addOnFailureListener { exception ->
                            Timber.w("Wallet API error: ${exception.message}")
                        }
                }
            )
        }
    }

    fun addToWallet() {
        with(trackingRepo) {
            trackClickNavigation(Page.AccountHome(), "ma_carte", label = "ajouter_au_wallet")
        }
        // Raised before launching and cleared again in finalBlock.
        _uiState.value = _uiState.value.copy(isAddingToWallet = true)
        viewModelScope.launchApiRequest(
            coroutineName = "addToWallet",
            exceptionBlock = { exception ->
                Timber.w("Error while adding card to Wallet : ${exception.message}")
            },
            finalBlock = {
                _uiState.value = _uiState.value.copy(isAddingToWallet = false)
            },
            executableBlock = {
                // Random identifier sent with the wallet file request
                val uid = UUID.randomUUID().toString()
                val user = userRepo.profile ?: return@launchApiRequest
                val result = kmm.accountRepository.generateWalletFile(user.contactId, user.firstName, user.lastName, uid)
                val blgUri = result.checkResult()
                blgUri?.url?.let { url ->
                    withContext(Dispatchers.Main) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // Required because the injected Context is not an Activity, and starting
                        // an activity from such a context needs a new task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                }
            }
        )
    }
}
