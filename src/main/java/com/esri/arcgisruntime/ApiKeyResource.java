package com.esri.arcgisruntime;

/**
 * A resource that sends an API key with its requests.
 */
public interface ApiKeyResource {

  /**
   * Gets the API key of this resource.
   *
   * @return the API key, or an empty string if none is set
   */
  String getApiKey();

  void setApiKey(String apiKey);
}
