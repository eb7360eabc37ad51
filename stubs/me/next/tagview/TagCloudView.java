// Stand-in for TagCloudView (com.github.kingideayou:tagcloudview), not served by any registry.
package me.next.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/** Shows strings as tags in rows (laid out by the FlowLayout stand-in) and reports which one was tapped. */
public class TagCloudView extends FlowLayout {
    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    private OnTagClickListener listener;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        listener = onTagClickListener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            // These are plain TextViews with fixed padding and margins; unlike the library, no tag
            // background, text colour or size is read from attributes.
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setPadding(20, 8, 20, 8);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onTagClick(position);
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(-2, -2);
            lp.setMargins(8, 8, 8, 8);
            addView(tag, lp);
        }
    }
}
