/*
 * Holds imei and imsi strings that default to "0"; the private constructor means no other class
 * can create an instance.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

public class CTelephoneInfo {
	public String imei = "0";
	public String imsi = "0";

	private CTelephoneInfo() {
	}

	public static class GeminiMethodNotFoundException extends Exception {

		private static final long serialVersionUID = -3241033488141442594L;

		public GeminiMethodNotFoundException(String info) {

			super(info);
		}
	}
}
