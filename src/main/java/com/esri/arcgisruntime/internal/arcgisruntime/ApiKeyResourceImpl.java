package com.esri.arcgisruntime.internal.arcgisruntime;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.internal.jni.TextListener;

/**
 * The API key of a layer, basemap, table or task, kept by its core object.
 */
public final class ApiKeyResourceImpl implements ApiKeyResource {

  private final TextListener mCoreApiKeyResource;

  public ApiKeyResourceImpl(TextListener coreApiKeyResource) {
    mCoreApiKeyResource = coreApiKeyResource;
  }

  @Override
  public String getApiKey() {
    return mCoreApiKeyResource.getText();
  }

  @Override
  public void setApiKey(String apiKey) {
    mCoreApiKeyResource.accept(apiKey);
  }
}
