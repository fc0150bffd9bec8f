// Stand-in for DialogUI (com.dou361.dialogui.DialogUIUtils), which no registry serves: real
// android.app.Dialogs for a loading tip and for a view the caller built.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUIUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** A spinner above the given text, in the middle of the screen. */
    public static Builder showLoadingVertical(Context context, CharSequence msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);
        return new Builder(createDialog(context, layout, Gravity.CENTER, true, false));
    }

    public static Builder showCustomAlert(Context context, View contentView, int gravity) {
        return showCustomAlert(context, contentView, gravity, true, true);
    }

    public static Builder showCustomAlert(Context context, View contentView, int gravity,
                                          boolean cancelable, boolean outsideTouchable) {
        Dialog dialog = createDialog(context, contentView, gravity, cancelable, outsideTouchable);
        // a bottom dialog spans the screen's width, a centred one most of it, so no text is squeezed
        int width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setLayout(gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                : width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new Builder(dialog);
    }

    private static Dialog createDialog(Context context, View contentView, int gravity,
                                       boolean cancelable, boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            // the caller's view brings its own background
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(gravity);
        }
        return dialog;
    }

    /** Holds a dialog until show(). */
    public static class Builder {
        private final Dialog dialog;

        Builder(Dialog dialog) {
            this.dialog = dialog;
        }

        /** Shows the dialog and returns it. */
        public Dialog show() {
            dialog.show();
            return dialog;
        }
    }
}
