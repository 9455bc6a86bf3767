package com.sylavio.security;

// Stand-in for the app's native library (not in the tree), written from this app's calls.
public class JNIAllfree {

    /** Hands the parameter string back unchanged. */
    public static String stringFromJNI(String params) {
        return params;
    }
}
