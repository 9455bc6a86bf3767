/*
 * A plain ListView subclass with the three standard constructors, so it can be built in code or
 * inflated from XML, with or without a style.
 */
package disk.micro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Base ListView of the app's own lists (MyNoScrollListView measures itself in full on top of it).
 */
public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
