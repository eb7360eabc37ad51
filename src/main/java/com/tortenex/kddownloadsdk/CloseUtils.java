/*
 * Closes a stream or other Closeable while ignoring null and logging, not rethrowing, any
 * IOException, which suits finally blocks.
 */
package com.tortenex.kddownloadsdk;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                DownloadLogger.logWarn("close failed: " + e);
            }
        }
    }
}
