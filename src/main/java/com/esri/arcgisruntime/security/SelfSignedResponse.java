package com.esri.arcgisruntime.security;

/**
 * Holds the response to a prompt about a self-signed SSL certificate.
 */
public final class SelfSignedResponse {

	/**
	 * Both values are fixed at construction.
	 */
	private final boolean mTrusted;

	/**
	 * Tells whether this trust decision is kept in the cache for later prompts.
	 */
	private final boolean mIsCacheEnabled;

	/**
	 * @param trusted            specifies whether the certificate is trusted
	 * @param isCacheEnabled specifies whether caching is enabled
	 */
	public SelfSignedResponse(final boolean trusted, final boolean isCacheEnabled) {
		mTrusted = trusted;
		mIsCacheEnabled = isCacheEnabled;
	}

	/**
	 * Specifies whether caching is enabled.
	 *
	 * @return true if caching is enabled; false otherwise
	 */
	public boolean isCacheEnabled() {
		return mIsCacheEnabled;
	}

	/**
	 * Specifies whether the certificate is trusted.
	 *
	 * @return true if the certificate is trusted; false otherwise
	 */
	public boolean isTrusted() {
		return mTrusted;
	}
}
