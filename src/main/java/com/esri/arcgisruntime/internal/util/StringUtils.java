package com.esri.arcgisruntime.internal.util;

import java.util.Base64;
import java.util.Locale;

/**
 * String helpers of the runtime: emptiness tests, url clean-up and version comparison.
 */
public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isEmpty(String value) {
    return value == null || value.isEmpty();
  }

  public static boolean isNotEmpty(String value) {
    return !isEmpty(value);
  }

  /**
   * Joins the items' string forms with the separator between them.
   */
  public static String join(Iterable<?> items, String separator) {
    StringBuilder builder = new StringBuilder();
    for (Object item : items) {
      if (builder.length() > 0) {
        builder.append(separator);
      }
      builder.append(item);
    }
    return builder.toString();
  }

  /**
   * Compares dotted version strings part by part as numbers, so "10.41" is after "10.5.1"; a
   * missing part or a part that is not a number counts as 0.
   */
  public static int compareVersions(String version1, String version2) {
    String[] parts1 = version1.trim().split("\\.");
    String[] parts2 = version2.trim().split("\\.");
    for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
      int result = Integer.compare(versionPart(parts1, i), versionPart(parts2, i));
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  private static int versionPart(String[] parts, int index) {
    if (index >= parts.length) {
      return 0;
    }
    try {
      return Integer.parseInt(parts[index].trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * URL-safe base64 without padding, as PKCE verifiers and challenges are written.
   */
  public static String encode(byte[] bytes) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  /**
   * Trims the url and drops its trailing slashes.
   */
  public static String normalizeUrl(String url) {
    return url == null ? null : trimTrailingSlash(url.trim());
  }

  public static String trimTrailingSlash(String url) {
    String result = url;
    while (result.endsWith("/")) {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }

  /**
   * Gives a url without a scheme the https scheme, so that it can be parsed.
   */
  public static String fixUrl(String url) {
    String trimmed = url.trim();
    return trimmed.contains("://") ? trimmed : "https://" + trimmed;
  }

  /**
   * True for http and https urls; file paths, content uris and raw data are not remote.
   */
  public static boolean isRemoteUrl(String uri) {
    if (isEmpty(uri)) {
      return false;
    }
    String lower = uri.trim().toLowerCase(Locale.ROOT);
    return lower.startsWith("http://") || lower.startsWith("https://");
  }

  /**
   * True when a response body is an html "page not found" page rather than the requested content.
   */
  public static String repeat(String value, int count) {
    return value.repeat(count);
  }

  public static boolean isPageNotFound(String responseText) {
    return responseText != null && responseText.toLowerCase(Locale.ROOT).contains("page not found");
  }

  /**
   * Hides all but the last four characters of a key, so that it can be logged.
   */
  public static String maskKey(String key) {
    if (key == null) {
      return null;
    }
    int shown = Math.min(4, key.length() / 2);
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < key.length() - shown; i++) {
      builder.append('*');
    }
    return builder.append(key.substring(key.length() - shown)).toString();
  }
}
