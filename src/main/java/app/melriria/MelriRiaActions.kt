package app.melriria

/**
 * The floor picker's actions on [viewModel]. Nothing calls any yet; the floor picker's view model
 * creates it with itself.
 */
class MelriRiaActions(val viewModel: MelriRiaViewModel)
