package com.esri.fieldmaps

import com.esri.account.User

/**
 * Sets up the session for the given user on the view model.
 */
class StartViewModelLastUserLoader(private val user: User?, private val viewModel: StartViewModel) {
	
	/**
	 * The user may be null and is passed through to the view model unchanged.
	 */
	suspend operator fun invoke() = user?.let { viewModel.processLocationProfiles(viewModel.getApplication(), it) }
}
