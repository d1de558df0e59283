package com.elsavia.catalog.ui.account.infinity

import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.utils.ProfileUtils
import org.koin.core.scope.Scope

class MyInfinityPresenterImpl(skope: Scope) : BaseMvpPresenter<MyInfinityView>(skope), MyInfinityPresenter {

    /**
     * Resolved from the scope on first use.
     */
    val infinityRepo: InfinityRepo by lazy { skope.get<InfinityRepo>() }

    override fun load() {
        labor("loadMyInfinity") {
            execute {
                // Get offer associated to profile
                val profileId = userRepo.profile?.let(ProfileUtils::profileId)
                // Without a profile the offer for "none" is requested. The view still gets a null
                // id.
                val offer = infinityRepo.getInfinityOffer(profileId ?: "none")
                // Dropped if no view is attached.
                attachedView?.display(MyInfinityFragment.MyInfinity(profileId, offer?.url))
            }

            onNotTreatedError {
                attachedView?.displayErrorLoadingMyInfinity(it)
            }
        }
    }
}
