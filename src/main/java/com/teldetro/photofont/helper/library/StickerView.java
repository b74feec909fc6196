/*
 * Keeps an ordered list of stickers, drawn in list order so the last one is on top, plus a current
 * sticker that gets the border and corner icons, and separate selected text and art stickers for
 * the editing tools. Touch handling runs as a small state machine in mode: a down picks an icon or
 * a sticker, a second finger switches to zoom, each move rebuilds the sticker's matrix from a
 * snapshot taken at the start, and the up decides between click, double tap, drag end or deselect.
 * Adding waits for layout because placement uses the view's size. save redraws the lower sibling
 * layers, the background and the stickers at the export size.
 */
package com.teldetro.photofont.helper.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's canvas: draws the background bitmap and the stickers over it. One finger on a
 * sticker selects and drags it, two fingers zoom and rotate the current sticker, and the round
 * icons on the current sticker's corners delete it (top-left) or flip it (top-right horizontally,
 * bottom-left vertically, bottom-right both ways). What happens goes to the
 * {@link OnStickerOperationListener}.
 */
public class StickerView extends FrameLayout {

    /**
     * Every callback is made right after the change it reports, and only while a listener is set;
     * each call site checks for null.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        /**
         * Called after a tap that began on no sticker or icon and stayed within the touch slop;
         * the current sticker has already been cleared.
         */
        void onStickerNotClicked();
    }

    /** An icon drawn on one corner of the current sticker (index into the bound points). */
    private static class Icon {
        /**
         * Index of a corner pair in getBoundPoints: 0 top-left, 1 top-right, 2 bottom-left, 3
         * bottom-right, so x is at corner*2 and y at corner*2+1.
         */
        final int corner;
        final int color;
        /**
         * All glyphs are drawn on top of each other at the icon's centre, which is how the
         * two-arrow icon is built.
         */
        final String[] glyphs;
        final StickerIconEvent event;
        /**
         * View coordinates set by placeIcons before each draw and each hit test; between those
         * they can be out of date.
         */
        float x;
        float y;

        Icon(int corner, int color, StickerIconEvent event, String... glyphs) {
            this.corner = corner;
            this.color = color;
            this.event = event;
            this.glyphs = glyphs;
        }
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    /**
     * The touch began on an icon; that icon's event gets the moves and the up.
     */
    private static final int MODE_ICON = 3;
    // The rest of a gesture after a zoom ends is ignored.
    private static final int MODE_DONE = 4;

    /**
     * List order is drawing order; findStickerAt walks it from the end so the sticker drawn on top
     * wins a touch.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Icon> icons = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;

    /**
     * Can point at a sticker that is not in the list (setCurrentSticker takes any), so drawing and
     * touch check stickers.contains first.
     */
    @Nullable private Sticker currentSticker;
    /**
     * Text and art selections are kept apart: selecting one kind leaves the other kind's selection
     * in place.
     */
    @Nullable private TextSticker selectedTextSticker;
    @Nullable private Sticker selectedArtSticker;
    @Nullable private OnStickerOperationListener onStickerOperationListener;
    @Nullable private Bitmap backgroundBitmap;
    @Nullable private Integer exportImageWidth;
    @Nullable private Integer exportImageHeight;
    private boolean constrained;

    private int mode = MODE_NONE;
    @Nullable private Icon currentIcon;
    /**
     * First finger's position at ACTION_DOWN; drag offsets and the tap slop are measured from it.
     */
    private float downX;
    private float downY;
    /**
     * Finger distance and angle when the zoom began; each move compares against these, not against
     * the previous move.
     */
    private float oldDistance;
    private float oldRotation;
    /**
     * The sticker's centre on the view when the zoom began; scale and rotation both turn around
     * it.
     */
    private final PointF pivot = new PointF();
    /**
     * Snapshot of the sticker's matrix at the start of a drag or zoom; every move rebuilds from
     * it, so rounding does not build up over moves.
     */
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    /**
     * Last sticker tapped without moving, with the event time of that tap, for double-tap
     * detection.
     */
    @Nullable private Sticker lastClickedSticker;
    private long lastClickTime;

    public StickerView(@NonNull Context context) {
        this(context, null);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // With density 3 this is 36 px; touches count as hitting an icon up to 1.5 times that, 54
        // px from its centre.
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setStyle(Paint.Style.STROKE);
        glyphPaint.setColor(Color.WHITE);
        glyphPaint.setTextAlign(Paint.Align.CENTER);
        glyphPaint.setTextSize(16 * density);
        // Order matters: onTouchDown tests icons in list order and the first within reach wins, so
        // on a sticker small enough for icons to overlap, delete comes first.
        icons.add(new Icon(0, Color.rgb(0xD3, 0x2F, 0x2F), new DeleteIconEvent(), "\u00D7"));
        icons.add(new Icon(1, Color.rgb(0x42, 0x42, 0x42), new FlipHorizontallyEvent(), "\u2194"));
        icons.add(new Icon(2, Color.rgb(0x42, 0x42, 0x42), new FlipVerticallyEvent(), "\u2195"));
        icons.add(new Icon(3, Color.rgb(0x42, 0x42, 0x42), new FlipBothDirectionsEvent(), "\u2194", "\u2195"));
    }

    // ---- drawing ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background is stretched to the whole view and drawn before the child views, and the
        // stickers are drawn after them, so stickers sit above any children.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, getWidth(), getHeight()), bitmapPaint);
        }
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Border and icons only for a current sticker that is still in the list.
        if (currentSticker != null && stickers.contains(currentSticker)) {
            drawBorderAndIcons(canvas, currentSticker);
        }
    }

    private void drawBorderAndIcons(Canvas canvas, Sticker sticker) {
        // Corners come as top-left, top-right, bottom-left, bottom-right, so the outline runs
        // through pairs 0, 1, 3, 2 and back to 0.
        float[] p = sticker.getBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        placeIcons(sticker);
        // Ascent is negative and descent positive, so this moves the baseline to centre the text
        // on the icon; ascent -15 and descent 4 give an offset of 5.5.
        float glyphOffset = -(glyphPaint.descent() + glyphPaint.ascent()) / 2f;
        for (Icon icon : icons) {
            iconPaint.setColor(icon.color);
            canvas.drawCircle(icon.x, icon.y, iconRadius, iconPaint);
            for (String glyph : icon.glyphs) {
                canvas.drawText(glyph, icon.x, icon.y + glyphOffset, glyphPaint);
            }
        }
    }

    private void placeIcons(Sticker sticker) {
        float[] p = sticker.getBoundPoints();
        for (Icon icon : icons) {
            icon.x = p[icon.corner * 2];
            icon.y = p[icon.corner * 2 + 1];
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action is needed so that pointer down and up match whatever pointer index
        // they carry.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The current sticker need not be under the fingers: a pinch anywhere zooms the
                // sticker that is current. A further finger during a zoom resets the baseline from
                // the first two pointers.
                if (currentSticker != null && mode != MODE_ICON && mode != MODE_DONE && event.getPointerCount() >= 2) {
                    mode = MODE_ZOOM;
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    pivot.set(currentSticker.getMappedCenterPoint());
                    downMatrix.set(currentSticker.getMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM) {
                    // After a finger lifts, the rest of the gesture is ignored, so the remaining
                    // finger does not start a drag from the old down point; the final up matches
                    // no branch in onTouchUp and only resets.
                    mode = MODE_DONE;
                    if (currentSticker != null && onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerZoomFinished(currentSticker);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture makes no callbacks; the sticker keeps the matrix from its
                // last move.
                mode = MODE_NONE;
                currentIcon = null;
                break;
        }
        // Every event is consumed so that the moves and ups of the gesture keep coming to this
        // view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        mode = MODE_NONE;
        currentIcon = null;
        // placeIcons runs first because the icon positions may be stale if the sticker was changed
        // by code since the last draw.
        if (currentSticker != null && stickers.contains(currentSticker)) {
            placeIcons(currentSticker);
            for (Icon icon : icons) {
                if (Math.hypot(icon.x - downX, icon.y - downY) <= iconRadius * 1.5f) {
                    currentIcon = icon;
                    mode = MODE_ICON;
                    icon.event.onActionDown(this, event);
                    // An icon touch does not select the sticker below it.
                    return;
                }
            }
        }
        // When nothing is hit, mode stays NONE and the current sticker is kept; onTouchUp decides
        // whether to clear it.
        Sticker touched = findStickerAt(downX, downY);
        if (touched != null) {
            currentSticker = touched;
            mode = MODE_DRAG;
            downMatrix.set(touched.getMatrix());
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedDown(touched);
            }
            invalidate();
        }
    }

    private void onTouchMove(MotionEvent event) {
        if (mode == MODE_DRAG && currentSticker != null) {
            // The drag is the finger's offset from the down point applied after the snapshot: down
            // at (100, 200) and now at (130, 190) gives a translation of (30, -10).
            moveMatrix.set(downMatrix);
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            currentSticker.getMatrix().set(moveMatrix);
            // Clamping runs after the matrix is set, so it corrects this move's result.
            if (constrained) constrain(currentSticker);
            invalidate();
        } else if (mode == MODE_ZOOM && currentSticker != null && event.getPointerCount() >= 2) {
            // Ratio of finger distances: 200 px at the start and 300 px now give 1.5. A zero start
            // distance, both fingers on one point, gives 1 instead of a division by zero.
            float scale = oldDistance > 0 ? distance(event) / oldDistance : 1f;
            moveMatrix.set(downMatrix);
            moveMatrix.postScale(scale, scale, pivot.x, pivot.y);
            // Angles come from atan2 of the vector from pointer 1 to pointer 0, in degrees, so
            // only the change since the zoom began is applied.
            moveMatrix.postRotate(rotation(event) - oldRotation, pivot.x, pivot.y);
            currentSticker.getMatrix().set(moveMatrix);
            invalidate();
        } else if (mode == MODE_ICON && currentIcon != null) {
            currentIcon.event.onActionMove(this, event);
        }
    }

    private void onTouchUp(MotionEvent event) {
        // Only the up position is compared with the down, so a drag that ends near its start
        // counts as a tap.
        boolean moved = Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
        if (mode == MODE_ICON && currentIcon != null) {
            currentIcon.event.onActionUp(this, event);
        } else if (mode == MODE_DRAG && currentSticker != null) {
            Sticker sticker = currentSticker;
            if (!moved) {
                long time = event.getEventTime();
                // Two unmoved taps on the same sticker within the double-tap timeout; the stored
                // sticker is cleared after a double tap, so a third tap starts a new pair.
                boolean doubleTap = sticker == lastClickedSticker
                        && time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
                lastClickedSticker = doubleTap ? null : sticker;
                lastClickTime = time;
                if (onStickerOperationListener != null) {
                    // The click is reported for both taps, and the double tap after it.
                    onStickerOperationListener.onStickerClicked(sticker);
                    if (doubleTap) onStickerOperationListener.onStickerDoubleTapped(sticker);
                }
            } else if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDragFinished(sticker);
            }
        } else if (mode == MODE_NONE && !moved) {
            currentSticker = null;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerNotClicked();
            }
        }
        // Every up ends the gesture, whatever branch ran.
        mode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    @Nullable
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    /** Keeps the sticker's centre inside the view. */
    private void constrain(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        // Clamps the centre into the view and moves the sticker by the difference: a 1080-wide
        // view with the centre at x 1200 gives dx of -120.
        float dx = Math.max(0, Math.min(getWidth(), center.x)) - center.x;
        float dy = Math.max(0, Math.min(getHeight(), center.y)) - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private static float distance(MotionEvent event) {
        // Uses pointers 0 and 1 only; any further fingers do not affect distance or angle.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    // ---- stickers ----

    /**
     * Adds the sticker in the middle of the view at half the view's size, and makes it the
     * current and selected sticker. Before the first layout it waits for one.
     */
    @NonNull
    public StickerView addSticker(@NonNull final Sticker sticker) {
        if (!ViewCompat.isLaidOut(this)) {
            // The sticker is not in the list until the posted call runs, so getStickerCount does
            // not count it yet; if the view is still not laid out then, it posts again.
            post(() -> addSticker(sticker));
            return this;
        }
        place(sticker);
        stickers.add(sticker);
        select(sticker);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    private void place(Sticker sticker) {
        Matrix matrix = sticker.getMatrix();
        // The old transform is dropped, so the flip flags are cleared too to keep them in step
        // with the matrix.
        matrix.reset();
        sticker.setFlippedHorizontally(false);
        sticker.setFlippedVertically(false);
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        // Half of the largest fit: a 1000x800 view and a 400x200 sticker give min(2.5, 4) / 2 =
        // 1.25, a 500x250 box placed at (250, 275).
        float scale = Math.min(getWidth() / w, getHeight() / h) / 2f;
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
    }

    private void select(Sticker sticker) {
        currentSticker = sticker;
        if (sticker instanceof TextSticker) {
            selectedTextSticker = (TextSticker) sticker;
        } else {
            selectedArtSticker = sticker;
        }
    }

    public boolean replace(@Nullable Sticker sticker) {
        return replace(sticker, true);
    }

    /**
     * Puts the sticker in the current sticker's place. With needStayState it keeps the old one's
     * position, zoom, rotation and flips (centred on the same point); otherwise it starts in the
     * middle like an added one.
     */
    public boolean replace(@Nullable Sticker sticker, boolean needStayState) {
        Sticker old = currentSticker;
        if (old == null || sticker == null || !stickers.contains(old)) return false;
        if (needStayState) {
            sticker.getMatrix().set(old.getMatrix());
            // Shift in the sticker's own space so both centres match: old 400x200 and new 300x100
            // shift by (50, 50), and the new centre (150, 50) lands on the old centre (200, 100)
            // before the shared transform.
            sticker.getMatrix().preTranslate((old.getWidth() - sticker.getWidth()) / 2f,
                    (old.getHeight() - sticker.getHeight()) / 2f);
            sticker.setFlippedHorizontally(old.isFlippedHorizontally());
            sticker.setFlippedVertically(old.isFlippedVertically());
        } else {
            place(sticker);
        }
        // Same index, so the new sticker keeps the old one's stacking place.
        stickers.set(stickers.indexOf(old), sticker);
        // select sets only the new sticker's kind, so a selection still pointing at the old
        // sticker of the other kind is cleared here.
        if (selectedTextSticker == old) selectedTextSticker = null;
        if (selectedArtSticker == old) selectedArtSticker = null;
        select(sticker);
        // Replacing makes no added or deleted callback; the old sticker is released after the
        // swap.
        old.release();
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return currentSticker != null && remove(currentSticker);
    }

    public boolean remove(@NonNull Sticker sticker) {
        // A sticker not in the list returns false with no callback.
        if (!stickers.remove(sticker)) return false;
        if (currentSticker == sticker) currentSticker = null;
        if (selectedTextSticker == sticker) selectedTextSticker = null;
        if (selectedArtSticker == sticker) selectedArtSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        // The listener sees the sticker before it is released.
        sticker.release();
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        // Unlike remove, this makes no onStickerDeleted callbacks.
        for (Sticker sticker : stickers) {
            sticker.release();
        }
        stickers.clear();
        currentSticker = null;
        selectedTextSticker = null;
        selectedArtSticker = null;
        invalidate();
    }

    /** 1 = horizontal, 2 = vertical, 3 = both. */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null) return;
        // Flips the current sticker even if it is no longer in the list.
        currentSticker.flip(direction);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(@Nullable Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    /** The text sticker the text tools act on: the last one added, replaced or clicked. */
    @Nullable
    public TextSticker getSelectedTextSticker() {
        return selectedTextSticker;
    }

    public void setSelectedTextSticker(@Nullable TextSticker sticker) {
        selectedTextSticker = sticker;
    }

    /** The art sticker the art tools act on: the last one added, replaced or clicked. */
    @Nullable
    public Sticker getSelectedArtSticker() {
        return selectedArtSticker;
    }

    public void setSelectedArtSticker(@Nullable Sticker sticker) {
        selectedArtSticker = sticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** When constrained, a dragged sticker's centre stays inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    // ---- background and export ----

    /**
     * The background: shown scaled down (filtered) to the view, kept at full size for
     * {@link #save}.
     */
    public void setImageBitmapSubSample(@Nullable Bitmap bitmap) {
        backgroundBitmap = bitmap;
        invalidate();
    }

    /** Width of the saved picture; null or 0 takes the background's (else the view's) width. */
    public void setExportImageWidth(@Nullable Integer width) {
        exportImageWidth = width;
    }

    public void setExportImageHeight(@Nullable Integer height) {
        exportImageHeight = height;
    }

    /**
     * Writes the visible layers under this view in its parent (the editor's filtered background
     * and cover, with their alpha), the background and the stickers (no border or icons) to the
     * file as a PNG at the export size, all scaled from the view to it. A failed write is logged.
     */
    public void save(@NonNull File file) {
        // Export width comes from the requested value, else the background's width, else the
        // view's; height the same way.
        int outWidth = exportSize(exportImageWidth, backgroundBitmap != null ? backgroundBitmap.getWidth() : getWidth());
        int outHeight = exportSize(exportImageHeight, backgroundBitmap != null ? backgroundBitmap.getHeight() : getHeight());
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Maps view pixels to export pixels: a 540-wide view exported at 1080 gives 2.
        float scaleX = getWidth() > 0 ? outWidth / (float) getWidth() : 1f;
        float scaleY = getHeight() > 0 ? outHeight / (float) getHeight() : 1f;
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // Siblings before this view in the parent are drawn beneath it on screen, so they go
            // into the picture first.
            for (int i = 0; i < parent.indexOfChild(this); i++) {
                View layer = parent.getChildAt(i);
                if (layer.getVisibility() != VISIBLE || layer.getAlpha() <= 0f) continue;
                // The layer's alpha is applied through the saved layer, which is restored after
                // each sibling so scale and offset do not carry over.
                int saved = canvas.saveLayerAlpha(0, 0, outWidth, outHeight, Math.round(layer.getAlpha() * 255));
                canvas.scale(scaleX, scaleY);
                // Scaling comes first so this offset, the sibling's position relative to this
                // view, is in view pixels.
                canvas.translate(layer.getLeft() - getLeft(), layer.getTop() - getTop());
                layer.draw(canvas);
                canvas.restoreToCount(saved);
            }
        }
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            // The background is drawn straight into the export rectangle before the canvas is
            // scaled, so it fills the picture unscaled by the view size.
            canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, outWidth, outHeight), bitmapPaint);
        }
        // Scaling after the background maps the stickers' view-space matrices onto export pixels.
        canvas.scale(scaleX, scaleY);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            Log.e("StickerView", "save failed", e);
        }
        // Recycled whether or not the write worked; a failed write can leave a partial file.
        out.recycle();
    }

    private static int exportSize(@Nullable Integer requested, int fallback) {
        // A null, zero or negative request takes the fallback.
        return requested != null && requested > 0 ? requested : fallback;
    }
}
