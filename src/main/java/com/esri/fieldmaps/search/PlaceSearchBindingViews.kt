package com.esri.fieldmaps.search

import android.view.View
import app.databinding2.PlaceSearchBinding
import com.esri.fieldmaps.R

/**
 * The place search layout's close button (R.id.closeButton), which the fragment names `moreButton`
 * and which hides the search sheet; the binding maps no field for it.
 */
val PlaceSearchBinding.moreButton: View
    get() = root.findViewById<View>(R.id.closeButton)!!
