package com.sylavio.security;

/**
 * Passes the parameter string to native code and returns that call's array as is.
 */
public class Security {

	public static Object[] encryptParams(String param) {
		return JNIAllfree.stringFromJNI(param);
	}

}
