/*
 * Saves a markup layer as a portal item, then shares it with everyone or the organization and then
 * with groups. It stops at the first failure, and each path sends exactly one ItemActionResult to
 * the view model's itemActionResults before returning.
 */
package com.esri.fieldmaps

import app.portal.shareWith
import app.portal.shareWithGroups
import app.markup2.MarkupLayer
import app.markup.SharePortalItemInfo
import app.ui.Result

class ShareMarkupPortalItemAction(
    private val viewModel: MainViewModel,
    private val markupLayer: MarkupLayer,
    private val shareOptions: SharePortalItemInfo
) {
    suspend fun run() {
        val result = viewModel.saveMarkupAsPortalItem(markupLayer, shareOptions)
        // A save failure ends the run here, so no sharing is attempted for an item that was not
        // created.
        val portalItem = when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                viewModel.itemActionResults.send(
                    ItemActionResult.CreateItemFailed(result.exception)
                )
                return
            }
        }

        // The public and organization sharing step always runs before group sharing, with both
        // flags taken from shareOptions.
        val shareToResult = portalItem.shareWith(
            everyone = shareOptions.shareToPublic,
            organization = shareOptions.shareToOrganization
        )
        if (shareToResult is Result.Failure) {
            viewModel.itemActionResults.send(
                ItemActionResult.ShareWithFailed(shareToResult.exception)
            )
            return
        }

        // With no groups selected, the group call is skipped and completion is reported
        // immediately.
        if (shareOptions.shareToGroups.isEmpty()) {
            viewModel.itemActionResults.send(ItemActionResult.Completed.instance)
            return
        }

        val shareToGroupsResult = portalItem.shareWithGroups(shareOptions.shareToGroups)
        if (shareToGroupsResult is Result.Failure) {
            viewModel.itemActionResults.send(
                ItemActionResult.ShareWithGroupsFailed(shareToGroupsResult.exception)
            )
            return
        }

        // Reached only when saving, public and organization sharing, and group sharing all
        // succeeded.
        viewModel.itemActionResults.send(ItemActionResult.Completed.instance)
    }
}
