/*
 * Holds one mutable static field that is assigned from outside; the tests set it before the
 * details screen starts.
 */
package com.velderio.ssp.ax.e;

public class a_2 {
    /** 广告服务器的二次点击地址, 由宿主设置 */
    public static String c;
}
