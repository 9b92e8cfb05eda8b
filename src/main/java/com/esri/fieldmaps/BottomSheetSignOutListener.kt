package com.esri.fieldmaps

import app.account.UserService
import com.esri.utilities.bottomsheet.BottomSheetFragment

/**
 * Bottom sheet listener that runs when the sheet has been hidden.
 */
class BottomSheetSignOutListener : BottomSheetFragment.HiddenListener {
	
	/**
	 * Does nothing when there is no current user or the user has no cache.
	 */
	override fun onHidden() {
		// Clear the current user's popup expression manager cache
		UserService.currentUser?.popupExpressionManagerCache?.clear()
	}
}
