/*
 * Marker interface with no methods; ssp.ax.d.a_2 implements it.
 */
package com.velderio.ad.sdk.common;

public interface AdManager {
}
