package com.esri.fieldmaps

import androidx.fragment.app.Fragment
import app.auth.ChallengePromptInfo
import app.auth.PasswordPromptDialog.promptAndProcessChallenge

/**
 * Passes a challenge prompt on to [promptAndProcessChallenge] for the fragment.
 */
class PromptChallengeHandler(private val fragment: Fragment) : (ChallengePromptInfo) -> Unit {
	/**
	 * Must be called while the fragment is in a state that can show a prompt.
	 */
	override fun invoke(info: ChallengePromptInfo) = promptAndProcessChallenge(fragment, info)
}
