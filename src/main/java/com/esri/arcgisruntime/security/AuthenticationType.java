package com.esri.arcgisruntime.security;

/**
 * The kinds of authentication a server asks for.
 */
public enum AuthenticationType {
  UNKNOWN,
  NONE,
  TOKEN,
  HTTP,
  CERTIFICATE
}
