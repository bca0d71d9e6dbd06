package com.velderio.ssp.ax.i;

/**
 * The SDK's string decoder. The hidden strings handed to it (ssp.ax.e.c_2, ssp.ax.e.b) are opaque
 * placeholder tokens here, and nothing is decoded: a(x) hands its argument back unchanged.
 */
public class c_2 {

    public static String a(String x) {
        return x;
    }
}
