// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), a vendor jar not served by any registry.
// Nothing is sent: each call is kept in memory, in order, as "start|page", "end|page" or "event|id|label|params".
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TCAgent {
    public static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void onPageStart(Context context, String pageName) {
        records.add("start|" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        records.add("end|" + pageName);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        records.add("event|" + eventId + "|" + label + "|" + params);
    }
}
