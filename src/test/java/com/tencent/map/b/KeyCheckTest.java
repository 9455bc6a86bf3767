/*
 * Expects a.a().a to return false for every pair tried. These are: a null or dotless first
 * argument; a null, short or lowercased second argument; and two well-formed second arguments
 * given with the same first one.
 */
package com.tencent.map.b;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class KeyCheckTest {

    private static final String WELL_FORMED = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234";

    @Test
    public void refusesMalformedAndWrongSignatures() {
        a check = a.a();
        assertFalse(check.a(null, WELL_FORMED));
        assertFalse(check.a("nodots", WELL_FORMED));
        assertFalse(check.a("disk.micro.ui.microdisk", null));
        assertFalse(check.a("disk.micro.ui.microdisk", "ABC"));
        assertFalse(check.a("disk.micro.ui.microdisk", WELL_FORMED.toLowerCase()));
        assertFalse(check.a("disk.micro.ui.microdisk", WELL_FORMED));
        assertFalse(check.a("disk.micro.ui.microdisk", "7777777777777777777777777777A"));
    }
}
