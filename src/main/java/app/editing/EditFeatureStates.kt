package app.editing

/*
 * Types that EditFeatureViewModel declares fields of and reads no member from (its fabState
 * and the private officeCandidateLive); each holds nothing until a caller needs more.
 */

/** The state of the feature editor's floating action button. */
class FABState

/** A pending authentication of the feature editor. */
class AuthenticationHandler
