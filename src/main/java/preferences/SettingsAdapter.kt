package preferences

import app.settings3.SettingsRepository

/**
 * The signed-in user's settings as handed to a user service that keeps them (the redlining
 * service).
 */
class SettingsAdapter(val settings: SettingsRepository)
