/*
 * Holds one int constant, set once in a static initializer.
 */
package com.astuetz.a;

public final class b {
    public static final int background_tab;

    static {
        background_tab = 2130837555;
    }
}
