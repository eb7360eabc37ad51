// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served by any registry. Nothing is sent:
// it keeps the aliases and whether push is paused.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    private static final Set<String> aliases = new LinkedHashSet<>();
    private static boolean paused;

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static synchronized void pausePush(Context context, String category) {
        paused = true;
    }

    public static synchronized void resumePush(Context context, String category) {
        paused = false;
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        // Stored at once here; the real SDK confirms aliases later through its push message
        // receiver.
        if (alias != null) aliases.add(alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    public static synchronized boolean isPaused() {
        return paused;
    }
}
