/*
 * Keeps the List<BLGInsuranceContract> type at runtime for Gson to deserialize.
 */
package com.elsavia.catalog.ui.activities

import elsavia.network.models.account.BLGInsuranceContract
import com.google.gson.reflect.TypeToken

class BLGInsuranceContractListTypeToken: TypeToken<List<BLGInsuranceContract>>()
