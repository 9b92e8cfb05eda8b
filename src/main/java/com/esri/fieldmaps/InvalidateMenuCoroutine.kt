/*
 * Waits 100 ms, then asks the fragment's activity, if still attached, to rebuild its options menu.
 */
package com.esri.fieldmaps

import kotlinx.coroutines.delay

internal suspend fun invalidateMenuCoroutine(thisRef: MainFragment) {
    delay(100)
    thisRef.activity?.invalidateOptionsMenu()
}
