package com.sylavio.security;

/**
 * Passes the parameter string to native code and returns that call's result in a one-element array.
 */
public class Security {

	public static Object[] encryptParams(String param) {
		return new Object[]{JNIAllfree.stringFromJNI(param)};
	}

}
