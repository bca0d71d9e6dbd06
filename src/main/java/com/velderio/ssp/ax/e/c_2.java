package com.velderio.ssp.ax.e;

/**
 * The SDK's constants: a is its version, the build's version; the others are hidden strings, each an
 * opaque placeholder token for com.velderio.ssp.ax.i.c_2.a.
 */
public class c_2 {
    public static final String a = "1.0.0";

    public static final String m = "#e.c_2.m";
    public static final String l = "#e.c_2.l";
    public static final String p = "#e.c_2.p";
    public static final String q = "#e.c_2.q";
    public static final String v2 = "#e.c_2.v2";
    public static final String I2 = "#e.c_2.I2";
    public static final String F3 = "#e.c_2.F3";
    public static final String G3 = "#e.c_2.G3";
    public static final String H3 = "#e.c_2.H3";
    public static final String I3 = "#e.c_2.I3";
    public static final String J3 = "#e.c_2.J3";
    public static final String K3 = "#e.c_2.K3";
    public static final String L3 = "#e.c_2.L3";
    public static final String M3 = "#e.c_2.M3";
    public static final String N3 = "#e.c_2.N3";
    public static final String n3 = "#e.c_2.n3";
    public static final String o3 = "#e.c_2.o3";
}
