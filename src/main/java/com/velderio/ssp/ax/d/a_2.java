/*
 * Empty class that implements the method-less AdManager interface.
 */
package com.velderio.ssp.ax.d;

import com.velderio.ad.sdk.common.AdManager;

public class a_2 implements AdManager {
}
