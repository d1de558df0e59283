/*
 * Declares callbacks that mirror a Fragment's lifecycle stages, each passed the fragment
 * concerned. Every method has an empty default body, so an implementation overrides only the
 * stages it needs.
 */
package com.elsavia.catalog.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Because each callback receives the fragment, one observer instance can serve several fragments.
 */
interface FragmentObserver {
    fun onAttach(fragment: Fragment, context: Context) {}
    fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {}
    fun onCreateView(fragment: Fragment, savedInstanceState: Bundle?) {}
    fun onViewCreated(fragment: Fragment, view: View, savedInstanceState: Bundle?) {}
    fun onViewStateRestored(fragment: Fragment, savedInstanceState: Bundle?) {}
    fun onStart(fragment: Fragment) {}
    fun onResume(fragment: Fragment) {}
    fun onPause(fragment: Fragment) {}
    fun onStop(fragment: Fragment) {}
    fun onDestroyView(fragment: Fragment) {}
    fun onDestroy(fragment: Fragment) {}
    fun onDetach(fragment: Fragment) {}
}
