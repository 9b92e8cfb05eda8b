package com.esri.arcgisruntime.mapping.view;

/**
 * Marks the public constructor of {@link Graphic} that wraps a core object, setting it apart from the private constructor
 * with the same other parameters. It has no instances; callers pass null.
 */
public final class GraphicConstructorToken {

  private GraphicConstructorToken() {
  }
}
