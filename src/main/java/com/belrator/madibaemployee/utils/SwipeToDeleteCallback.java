/*
 * Shows tappable buttons under a row swiped left. During the drag, onChildDraw asks the subclass
 * for the row's buttons once per adapter position, keeps them in buttonsBuffer, slows the row's
 * slide and paints the buttons in the uncovered strip, and each paint records that button's tap
 * region. onSwiped then makes that row the open one (swipedPos), moves its buttons into buttons
 * and empties the buffer. The RecyclerView touch listener sends taps inside the open row to the
 * gesture detector, which hit-tests buttons. Rows that must close go through recoverQueue, whose
 * positions are redrawn with notifyItemChanged.
 */
package com.belrator.madibaemployee.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Swipe a row to the left to uncover its buttons; a tap on a button calls that button's listener
 * with the row's adapter position. A tap anywhere else closes the row again. Subclasses say which
 * buttons a row gets in instantiateUnderlayButton. The callback attaches itself to the given
 * RecyclerView, replacing one attached earlier by this class.
 *
 * Written in Java so that subclasses may declare the button list as MutableList<UnderlayButton>
 * or MutableList<UnderlayButton?>.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Converted to pixels in the constructor, e.g. 80 dp at density 2 gives 160 px per button.
     */
    private static final int BUTTON_WIDTH_DP = 80;
    private static final int BUTTON_TEXT_SIZE_SP = 14;

    private final RecyclerView recyclerView;
    private final Context context;
    private final float buttonWidth;
    private final float textSize;
    private final GestureDetector gestureDetector;

    /** Buttons of the row that is swiped open. */
    private List<UnderlayButton> buttons = new ArrayList<>();
    /** Buttons made while a row is being swiped, by adapter position. */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /** Rows to close. */
    private final Queue<Integer> recoverQueue = new LinkedList<>();
    /**
     * -1 means no row is open; recoverSwipedItem skips it if it is ever queued.
     */
    private int swipedPos = -1;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeToDeleteCallback(Context context, RecyclerView recyclerView) {
        // Drag directions of 0 with LEFT as the only swipe direction, so rows only swipe left.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        // Without a context, the RecyclerView's own context is used for sizes, icons and the
        // gesture detector.
        this.context = context != null ? context : recyclerView.getContext();
        float density = this.context.getResources().getDisplayMetrics().density;
        float scaledDensity = this.context.getResources().getDisplayMetrics().scaledDensity;
        this.buttonWidth = BUTTON_WIDTH_DP * density;
        this.textSize = BUTTON_TEXT_SIZE_SP * scaledDensity;

        this.gestureDetector = new GestureDetector(this.context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        for (UnderlayButton button : new ArrayList<>(buttons)) {
                            // Event coordinates are local to the RecyclerView, like the click
                            // regions drawn from the row's getTop, getBottom and getRight, so the
                            // two compare directly.
                            if (button != null && button.onClick(e.getX(), e.getY())) {
                                // The row closes once its button has been used.
                                buttons = new ArrayList<>();
                                closeSwipedRow();
                                break;
                            }
                        }
                        // The tap counts as consumed whether or not a button was hit.
                        return true;
                    }
                });

        // The listener always returns false, so the RecyclerView's own handling of each event goes
        // on.
        recyclerView.setOnTouchListener(this::onRecyclerTouch);
        attachSwipe();
    }

    /**
     * Adds the buttons that the row of viewHolder shows when swiped.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder,
                                                   List<UnderlayButton> underlayButtons);

    private void attachSwipe() {
        // A helper is also an item decoration of its RecyclerView: one attached earlier by this
        // class is found there and detached, so a row never has two swipe handlers.
        List<SwipeTouchHelper> previous = new ArrayList<>();
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(i);
            if (decoration instanceof SwipeTouchHelper) {
                previous.add((SwipeTouchHelper) decoration);
            }
        }
        for (SwipeTouchHelper helper : previous) {
            helper.attachToRecyclerView(null);
        }
        new SwipeTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /** The ItemTouchHelper type this class attaches. */
    private static final class SwipeTouchHelper extends ItemTouchHelper {
        SwipeTouchHelper(@NonNull ItemTouchHelper.Callback callback) {
            super(callback);
        }
    }

    private boolean onRecyclerTouch(View view, MotionEvent e) {
        // With no open row, touches are left alone.
        if (swipedPos < 0) return false;
        RecyclerView.ViewHolder swipedHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
        // The open row has no bound view, for example after scrolling away, so its state is
        // dropped.
        if (swipedHolder == null) {
            closeSwipedRow();
            return false;
        }
        Rect rect = new Rect();
        swipedHolder.itemView.getGlobalVisibleRect(rect);
        Rect recyclerRect = new Rect();
        recyclerView.getGlobalVisibleRect(recyclerRect);
        // The row's rect is in screen coordinates, so the event's y is shifted by the
        // RecyclerView's top; with that top at 200 and y 50, 250 lies in a row spanning 220 to
        // 300.
        int y = (int) e.getY() + recyclerRect.top;
        int action = e.getAction();
        // Other actions, such as cancel, neither close the row nor reach the detector.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_MOVE) {
            // The comparisons are strict, so a touch exactly on the row's top or bottom edge
            // closes it.
            if (rect.top < y && rect.bottom > y) {
                gestureDetector.onTouchEvent(e);
            } else {
                closeSwipedRow();
            }
        }
        return false;
    }

    private void closeSwipedRow() {
        // The open position is queued before being reset so its row is redrawn closed.
        recoverQueue.add(swipedPos);
        swipedPos = -1;
        recoverSwipedItem();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // Swiping a different row queues the previous one for closing; a -1 in the queue is
        // skipped later.
        if (swipedPos != pos) {
            recoverQueue.add(swipedPos);
        }
        swipedPos = pos;
        // These are the buttons onChildDraw built for this position during the drag; none were
        // built if it never drew a left swipe.
        List<UnderlayButton> rowButtons = buttonsBuffer.get(pos);
        buttons = rowButtons != null ? rowButtons : new ArrayList<>();
        // Emptied so the next swipe asks instantiateUnderlayButton afresh.
        buttonsBuffer.clear();
        recoverSwipedItem();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        // A holder with no adapter position, such as one being removed, leaves no row open and
        // draws nothing extra.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        // Buttons appear only in the swipe state and while the row moves left.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = buttonsBuffer.get(pos);
            if (rowButtons == null) {
                rowButtons = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, rowButtons);
                buttonsBuffer.put(pos, rowButtons);
            }
            // The row slides only as far as its buttons are wide.
            if (itemView.getWidth() > 0) {
                // With a row 1080 wide, two buttons and 160 px each, a full swipe of -1080 becomes
                // -1080 * 2 * 160 / 1080 = -320, exactly the buttons' width; half a swipe gives
                // -160.
                translationX = dX * rowButtons.size() * buttonWidth / itemView.getWidth();
            }
            drawButtons(c, itemView, rowButtons, pos, translationX);
        }

        // The parent moves the row by the scaled offset; outside a left swipe dX passes unchanged.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains the whole queue, redrawing only positions from 0 to the adapter's item count minus
     * one.
     */
    private synchronized void recoverSwipedItem() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        while (!recoverQueue.isEmpty()) {
            Integer pos = recoverQueue.poll();
            if (pos != null && pos > -1 && adapter != null && pos < adapter.getItemCount()) {
                adapter.notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> rowButtons, int pos, float dX) {
        if (rowButtons.isEmpty()) return;
        float right = itemView.getRight();
        // The strip is shared equally: -320 over two buttons gives 160 each; null entries take a
        // share but draw nothing.
        float eachWidth = (-1 * dX) / rowButtons.size();
        // Drawn from the right edge inward, so the list's last button sits rightmost.
        for (int i = rowButtons.size() - 1; i >= 0; i--) {
            UnderlayButton button = rowButtons.get(i);
            if (button == null) continue;
            float left = right - eachWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos,
                    textSize, context);
            right = left;
        }
    }

    /**
     * A button under a row: its text, an optional icon (0 for none), background colour and the
     * listener told of a tap.
     */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        /**
         * Set on each draw; before a first draw clickRegion is null and onClick reports no hit.
         */
        private int pos;
        private RectF clickRegion;

        public UnderlayButton(String text, int imageResId, int color,
                              UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * Calls the listener with the row's position when (x, y) falls on this button.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                if (clickListener != null) {
                    clickListener.onClick(pos);
                }
                return true;
            }
            return false;
        }

        void onDraw(Canvas c, RectF rect, int pos, float textSize, Context context) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            c.drawRect(rect, paint);

            float textTop = rect.centerY();
            if (imageResId != 0) {
                Drawable icon = ContextCompat.getDrawable(context, imageResId);
                if (icon != null) {
                    // Half the icon's side is a quarter of the rect's smaller side: a 160 by 120
                    // rect gives 30, a 60 by 60 icon.
                    int half = (int) (Math.min(rect.width(), rect.height()) / 4);
                    int cx = (int) rect.centerX();
                    // With text present the icon moves up by half of that half, 15 in the example,
                    // making room below it.
                    int cy = (int) rect.centerY() - (text != null ? half / 2 : 0);
                    icon.setBounds(cx - half, cy - half, cx + half, cy + half);
                    icon.draw(c);
                    // The text baseline goes one text height under the icon's bottom.
                    textTop = cy + half + textSize;
                }
            }

            if (text != null && !text.isEmpty()) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                Rect bounds = new Rect();
                paint.getTextBounds(text, 0, text.length(), bounds);
                // With no icon resource, adding half the text's bound height centres the text
                // vertically; with one whose drawable fails to load, the baseline stays at the
                // rect's centre.
                float baseline = imageResId != 0 ? textTop : rect.centerY() + bounds.height() / 2f;
                c.drawText(text, rect.centerX(), baseline, paint);
            }

            // Kept from the latest draw, so taps are tested against where the button was last
            // painted.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }
}
