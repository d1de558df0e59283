package com.elsavia.data.repo.aftersales

import com.elsavia.data.models.bff.AfterSalesIntervention
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.cache.UserMemCacheProperty

class AfterSalesRepo: BaseRepo() {

    var interventionsCache: List<AfterSalesIntervention>? by UserMemCacheProperty(180)

    fun cache(interventions: List<AfterSalesIntervention>){
        // Stores a copy, so later changes to the caller's list leave the cache unchanged.
        interventionsCache = interventions.toMutableList()
    }
}
