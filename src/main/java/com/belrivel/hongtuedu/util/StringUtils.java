package com.belrivel.hongtuedu.util;

public class StringUtils {

	/** A mainland-China mobile number: 11 digits starting with 1. */
	public static boolean checkMobile(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}
}
