package com.teldetro.photofont.helper.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A text sticker: the text is laid out in a fixed box (three quarters of the screen's shorter
 * side wide, half as high) and {@link #resizeText()} picks the largest text size that fits it.
 * Java getter/setter pairs, so callers may use either the property or the setter form.
 */
public class TextSticker extends Sticker {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private final float maxTextSize;
    private final float minTextSize;
    @Nullable private Drawable drawable;
    @Nullable private String text;
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    // Rebuilt lazily after any change to the text, typeface, alignment or size.
    @Nullable private StaticLayout layout;

    public TextSticker(@NonNull Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = Math.max(1, Math.round(Math.min(metrics.widthPixels, metrics.heightPixels) * 0.75f));
        height = Math.max(1, width / 2);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 64, metrics);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, metrics);
        textPaint.setTextSize(maxTextSize);
        textPaint.setColor(Color.BLACK);
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        layout = null;
    }

    @Nullable
    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setTypeface(@Nullable Typeface typeface) {
        textPaint.setTypeface(typeface);
        layout = null;
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(@NonNull Layout.Alignment textAlign) {
        this.textAlign = textAlign;
        layout = null;
    }

    /** The colour includes its alpha; setting it replaces the alpha set by {@link #setAlpha}. */
    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * A null blur draws a sharp (1 px) shadow and null offsets put it right under the text.
     */
    public TextSticker setShadow(@Nullable Float blur, @Nullable Float dx, @Nullable Float dy, int color) {
        textPaint.setShadowLayer(blur != null ? blur : 1f, dx != null ? dx : 0f, dy != null ? dy : 0f, color);
        return this;
    }

    /**
     * Sets the largest text size, between 8sp and 64sp, at which the text fits the box without
     * breaking a word.
     */
    public TextSticker resizeText() {
        float size = maxTextSize;
        layout = buildLayout(size);
        while (size > minTextSize && !fits(layout)) {
            size = Math.max(minTextSize, size - Math.max(1f, size * 0.05f));
            layout = buildLayout(size);
        }
        return this;
    }

    private boolean fits(StaticLayout layout) {
        if (layout.getHeight() > height) return false;
        if (text == null) return true;
        for (String word : text.split("\\s+")) {
            if (textPaint.measureText(word) > width) return false;
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private StaticLayout buildLayout(float textSize) {
        textPaint.setTextSize(textSize);
        return new StaticLayout(text == null ? "" : text, textPaint, width, textAlign, 1f, 0f, false);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        if (layout == null) layout = buildLayout(textPaint.getTextSize());
        // The text block is centred vertically in the box.
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Nullable
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /** An optional background drawn behind the text over the whole box. */
    @NonNull
    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getAlpha() {
        return textPaint.getAlpha();
    }

    @NonNull
    @Override
    public TextSticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        return this;
    }

    @Override
    public void release() {
        super.release();
        drawable = null;
    }
}
