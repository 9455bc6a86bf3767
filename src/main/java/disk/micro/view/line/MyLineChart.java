/*
 * Provides the code and XML-inflation constructors of a plain View, so a layout can place and size
 * it.
 */
package disk.micro.view.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The chart area of DetailActivity's layout. The screen binds it but feeds it no points, so it
 * draws nothing of its own.
 */
public class MyLineChart extends View {
    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
