/*
 * Static helpers: a 256-entry checksum table built once when the class loads, a step from
 * character to code, and two text format tests.
 */
package com.tencent.map.b;

/**
 * Helpers of the key check in a, written from its calls: the key alphabet, a checksum table and
 * the format checks.
 */
final class i {

    /** The 32 characters a key is written in. */
    static final String a = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /** Table of the byte-wise checksum (CRC-16, reflected polynomial 0xA001). */
    static final int[] b = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                // Each round shifts out one bit and xors 0xA001 when that bit was 1; the unsigned
                // shift keeps values within 16 bits. For n = 1 every round xors, ending at 0xC0C1.
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xA001 : c >>> 1;
            }
            b[n] = c;
        }
    }

    private i() {
    }

    /** The code a character adds to a checksum. */
    static int a(char c) {
        // Returns the UTF-16 code unit: 'A' gives 65.
        return c;
    }

    /** A well-formed package name: dot-separated Java identifiers, at least two parts. */
    static boolean a(String packageName) {
        return packageName != null
            && packageName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)+");
    }

    /** A well-formed key: 29 characters of the alphabet. */
    static boolean b(String signature) {
        // The length is checked first. Lower-case letters and the digits 0, 1, 8 and 9 then fail
        // the loop.
        if (signature == null || signature.length() != 29) {
            return false;
        }
        for (int n = 0; n < signature.length(); n++) {
            if (a.indexOf(signature.charAt(n)) < 0) {
                return false;
            }
        }
        return true;
    }
}
