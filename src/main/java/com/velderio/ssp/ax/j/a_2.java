/*
 * Fetches a URL with a GET on a pooled background thread and, on success, passes the whole body,
 * decoded as UTF-8, to the optional Callback on that same thread rather than the main thread. Any
 * exception, including the IOException that getInputStream throws for error status codes, is
 * logged with the URL and the callback is not called.
 */
package com.velderio.ssp.ax.j;

import com.velderio.ad.sdk.tools.LogUtils;
import com.velderio.ssp.ax.l.b;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a GET request on the executor of ssp.ax.l.b; a failed request is logged and dropped.
 */
public class a_2 {

    public interface Callback {
        void onResponse(String response);
    }

    public void a(final String url, final Callback callback) {
        b.a().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Ten-second limits on connecting and on each read stop a dead server from
                    // holding a pool thread indefinitely.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies the stream in 4 KB chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    if (callback != null) {
                        callback.onResponse(out.toString("UTF-8"));
                    }
                } catch (Exception e) {
                    // The message starts with the URL; HostAppRun looks for an error log beginning
                    // with the server address to decide whether a report failed.
                    LogUtils.e(url + " " + e);
                } finally {
                    // Runs after both success and failure, releasing the connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
