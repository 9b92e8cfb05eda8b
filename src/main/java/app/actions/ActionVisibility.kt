package app.actions

/** Whether an action is always shown or only where there is a place for it. */
enum class ActionVisibility { Always, IfPresent }
