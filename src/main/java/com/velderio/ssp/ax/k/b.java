package com.velderio.ssp.ax.k;

/** pipe 监听, 由宿主传入 */
public interface b {
}
