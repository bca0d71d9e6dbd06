package com.velderio.ssp.ax.k;

/** SSP 广告监听, 由宿主传入 */
public interface a_2 {
}
