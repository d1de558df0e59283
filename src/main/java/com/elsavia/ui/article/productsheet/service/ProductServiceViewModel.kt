/*
 * Holds the service screen's product in a state flow and reorders service lists so that a warranty
 * category comes first.
 */
package com.elsavia.ui.article.productsheet.service

import androidx.lifecycle.ViewModel
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class ProductServiceViewModel : ViewModel(), KoinComponent {

    private val _uiState = MutableStateFlow(ProductServiceUiState())
    val uiState: StateFlow<ProductServiceUiState> = _uiState

    fun initialize(product: Product?) {
        // Copies the current state so that only the product changes; passing null clears it.
        _uiState.value = _uiState.value.copy(product = product)
    }

    fun sortServices(services: List<ServiceCategory<*>>?): List<ServiceCategory<*>> {
        // Works on a copy, so the caller's list stays unchanged; a null list gives an empty one.
        val unorderedServices = ArrayList(services.orEmpty())

        // Only the first warranty category moves to the front, and the others keep their order:
        // [A, W, B] becomes [W, A, B].
        unorderedServices.find { it is WarrantyServiceCategory }?.let {
            unorderedServices.remove(it)
            unorderedServices.add(0, it)
        }

        return unorderedServices
    }
}
