package com.elsavia.catalog.ui.store.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images

/**
 * A placeholder fragment containing a simple view.
 */
class StoreInfoPagerPlaceholderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here because the fragment manager attaches the returned view itself.
        val rootView =
            inflater.inflate(R.layout.store_info_imagepage_fragment, container, false)

        // Throws if the fragment was built without arguments; use newInstance so the URL is
        // present.
        val url = requireArguments().getString(ARG_SECTION_URL)

        // The placeholder shows until the image loads.
        val requestBuilder =
            Images.load(url).placeholder(R.drawable.catalogues_placeholder)

        requestBuilder.fit().into(rootView.findViewById(R.id.store_pictures_imageview) as ImageView)
        return rootView
    }


    companion object {
        /**
         * The fragment argument representing the section image URL for the
         * fragment.
         */
        private const val ARG_SECTION_URL = "section_url"

        /**
         * Returns a new instance of this fragment for the given section
         * image URL.
         */
        fun newInstance(sectionUrl: String) = StoreInfoPagerPlaceholderFragment().apply {
            // Kept in the arguments bundle so the URL survives when the system recreates the
            // fragment.
            arguments = Bundle().apply {
                putString(ARG_SECTION_URL, sectionUrl)
            }
        }
    }
}
