// Stand-in for androidtagview's TagContainerLayout (the tag library is not served by Maven Central): a row of tags.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one TagView per tag, wrapping onto new lines as the width fills, in the colours set on
 * it, and passes the tags' clicks to the OnTagClickListener.
 */
public class TagContainerLayout extends ViewGroup {

    private final List<String> mTags = new ArrayList<>();
    private TagView.OnTagClickListener mListener;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mBorderColor = Color.TRANSPARENT;
    private int mTagBackgroundColor = Color.LTGRAY;
    private int mTagBorderColor = Color.DKGRAY;
    private int mTagTextColor = Color.BLACK;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in has one look, coloured by the setters below, so the theme is not kept. */
    public void setTheme(int theme) {
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        applyBackground();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        applyBackground();
    }

    public void setTagBackgroundColor(int color) {
        mTagBackgroundColor = color;
        showTags();
    }

    public void setTagBorderColor(int color) {
        mTagBorderColor = color;
        showTags();
    }

    public void setTagTextColor(int color) {
        mTagTextColor = color;
        showTags();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
        showTags();
    }

    public void setTags(List<String> tags) {
        mTags.clear();
        mTags.addAll(tags);
        showTags();
    }

    public List<String> getTags() {
        return new ArrayList<>(mTags);
    }

    private void applyBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(mBackgroundColor);
        background.setStroke(Math.round(getResources().getDisplayMetrics().density), mBorderColor);
        setBackground(background);
    }

    private void showTags() {
        removeAllViews();
        for (int i = 0; i < mTags.size(); i++) {
            addView(new TagView(getContext(), i, mTags.get(i), mListener,
                    mTagBackgroundColor, mTagBorderColor, mTagTextColor));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = bounded ? MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE;
        int childSpec = bounded ? MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        int height = placeTags(maxWidth, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(rowWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeTags(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    private int spacing() {
        return Math.round(4 * getResources().getDisplayMetrics().density);
    }

    /** The width of all tags on one row; the container is no wider, wrapping when it must be. */
    private int rowWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth() + (i > 0 ? spacing() : 0);
        }
        return width;
    }

    /** Lays the measured tags out in rows no wider than maxWidth; returns the rows' height. */
    private int placeTags(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing();
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x, top = getPaddingTop() + y;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + spacing();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return y + rowHeight;
    }
}
