/*
 * On click, sets the fragment's gender input to FEMALE and saves a form copy with it; repeated
 * clicks rewrite the same value.
 */
package com.elsavia.catalog.ui.login.profile

import android.view.View
import com.elsavia.data.utils.Gender

class FemaleGenderClickListener(private val fragment: ProfileCompletionFragment): View.OnClickListener{

    override fun onClick(v: View) {
        fragment.run {
            Gender.FEMALE.let {
                inputGender = it
                save(form.copy(gender = it))
            }
        }
    }

}
