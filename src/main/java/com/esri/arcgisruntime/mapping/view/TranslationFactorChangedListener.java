package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the translation factor of a view.
 */
public interface TranslationFactorChangedListener {

  void translationFactorChanged(TranslationFactorChangedEvent translationFactorChangedEvent);
}
