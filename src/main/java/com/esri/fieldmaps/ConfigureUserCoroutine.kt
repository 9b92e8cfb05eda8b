/*
 * Passes one user to the start view model's final configuration step, run from a coroutine.
 */
package com.esri.fieldmaps

import com.esri.account.User

class ConfigureUserCoroutine(private val user: User, viewModel: StartViewModel) {

    private val viewModel:StartViewModel = viewModel

    suspend fun run() {
        viewModel.completeUserConfiguration(user)
    }
}
