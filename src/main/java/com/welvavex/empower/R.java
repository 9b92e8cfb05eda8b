package com.welvavex.empower;

/**
 * Localizable constants for this library.
 */
public final class R
{
	public static final class string
	{
		/**
		 * Application name.
		 */
		public static final int com_welvavex_empower_modulemanager_app_name = 0x7f12010d;
		
		/**
		 * Private constructor to prevent instantiation of this object.
		 */
		private string()
		{
		}
	}
	
	/**
	 * Private constructor to prevent instantiation of this object.
	 */
	private R()
	{
	}
}
