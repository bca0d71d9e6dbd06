package com.velderio.ssp.ax.e;

/**
 * Hidden strings, each an opaque placeholder token for com.velderio.ssp.ax.i.c_2.a.
 */
public class b {
    public static final String Q = "#e.b.Q";
    public static final String R = "#e.b.R";
    public static final String S = "#e.b.S";
    public static final String T = "#e.b.T";
}
