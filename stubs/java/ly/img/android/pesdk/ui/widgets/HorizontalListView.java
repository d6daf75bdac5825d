/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.widgets;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;

/** A horizontal row of its adapter's item views. */
public class HorizontalListView extends LinearLayout {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(DataSourceListAdapter adapter) {
        adapter.attachTo(this);
    }

    /** Whether item changes are animated. */
    public void setAnimated(boolean animated) {
        setLayoutTransition(animated ? new LayoutTransition() : null);
    }
}
