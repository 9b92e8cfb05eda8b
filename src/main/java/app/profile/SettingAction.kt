package app.profile

/**
 * What a row of the profile screen's settings list reports to its action: a tap on the row, or the
 * user info row's tracking toggle with its new state.
 */
sealed class SettingAction {
    object TapSettingAction : SettingAction()

    class TrackingSettingAction(val isToggled: Boolean) : SettingAction()
}
