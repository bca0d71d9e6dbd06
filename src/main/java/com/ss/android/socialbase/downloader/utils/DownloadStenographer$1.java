/*
 * Empty placeholder class with only a public no-argument constructor.
 */
package com.ss.android.socialbase.downloader.utils;

class DownloadStenographer$1 {
    public DownloadStenographer$1() {
    }
}
