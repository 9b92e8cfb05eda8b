package app.map

/** Material theme colour helper of the feature editor (EditFeatureViewModel.materialColorUtility); no caller reads a member yet. */
class MaterialColorUtility
