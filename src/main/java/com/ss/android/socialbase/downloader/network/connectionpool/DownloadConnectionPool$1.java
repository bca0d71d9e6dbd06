/*
 * Empty placeholder class with only a public no-argument constructor.
 */
package com.ss.android.socialbase.downloader.network.connectionpool;

class DownloadConnectionPool$1 {
    public DownloadConnectionPool$1() {
    }
}
