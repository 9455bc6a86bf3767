// Stand-in for Toasty, written from this app's calls.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** Toasts on a coloured ground: red for errors, amber for warnings, with an optional sign. */
public class Toasty {
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        // The sign is a text character put before the message, where Toasty shows a drawable icon
        // beside the text.
        return make(context, message, duration, withIcon, "\u2716 ", Color.parseColor("#D50000"));
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, "\u26A0 ", Color.parseColor("#FFA900"));
    }

    private static Toast make(Context context, CharSequence message, int duration, boolean withIcon,
                              String icon, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable ground = new GradientDrawable();
        ground.setColor(color);
        ground.setCornerRadius(24 * density);
        TextView view = new TextView(context);
        view.setText(withIcon ? icon + message : message);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackground(ground);
        int pad = (int) (12 * density);
        view.setPadding(2 * pad, pad, 2 * pad, pad);
        Toast toast = Toast.makeText(context, message, duration);
        toast.setView(view);
        return toast;
    }
}
