// Stand-in for androidtagview's TagView (the tag library is not served by Maven Central): one tag of a TagContainerLayout.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tag: its text, and when the container has a listener a cross that reports its removal.
 * Clicks and long clicks on the text go to the listener with the tag's position.
 */
public class TagView extends LinearLayout {

    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final String mText;

    TagView(Context context, int position, String text, OnTagClickListener listener,
            int backgroundColor, int borderColor, int textColor) {
        super(context);
        mText = text;
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setStroke(dp, borderColor);
        background.setCornerRadius(12 * dp);
        setBackground(background);

        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        addView(label);
        if (listener == null) {
            return;
        }
        label.setOnClickListener(v -> listener.onTagClick(position, text));
        label.setOnLongClickListener(v -> {
            listener.onTagLongClick(position, text);
            return true;
        });
        TextView cross = new TextView(context);
        cross.setText("\u00D7");
        cross.setTextColor(textColor);
        cross.setPadding(6 * dp, 0, 0, 0);
        cross.setContentDescription("remove " + text);
        cross.setOnClickListener(v -> listener.onTagCrossClick(position));
        addView(cross);
    }

    public String getText() {
        return mText;
    }
}
