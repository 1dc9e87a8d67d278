// Stand-in for the pull-to-refresh library's com.handmark.pulltorefresh.library.PullToRefreshBase: a vertical
// container holding a refreshable view between a header and a footer. Pulling down at the top (or up at the bottom),
// as the Mode allows, past a threshold and letting go calls onPullDownToRefresh (or onPullUpToRefresh) and keeps the
// header (or footer) shown until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only three modes are defined here; the library also has PULL_FROM_END and
     * MANUAL_REFRESH_ONLY, so in this stub a pull from the end is possible only through BOTH.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        BOTH;

        boolean permitsPullFromStart() {
            return this != DISABLED;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean dragging;
    private boolean pullFromStart;
    private boolean refreshing;
    private float initialY;

    /**
     * No styled attributes such as the library's ptrMode are read here, so the mode stays
     * PULL_FROM_START until setMode is called.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = makeLabel(context);
        footer = makeLabel(context);
        refreshableView = createRefreshableView(context, attrs);
        // the attributes carry this view's id; the inner list gets its own
        refreshableView.setId(android.R.id.list);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Each header and footer is a bare centred TextView, unlike the library's loading layouts,
     * which also show an image beside the text.
     */
    private static TextView makeLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    /** Makes the view that is pulled; it is given this view's attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The stand-in draws no indicator arrows. */
    public void setShowIndicator(boolean showIndicator) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends a refresh: hides the header and footer again. */
    public void onRefreshComplete() {
        // The header and footer drop to zero height at once, where the library scrolls them back
        // with an animation.
        refreshing = false;
        setLabelHeight(header, 0);
        setLabelHeight(footer, 0);
    }

    private boolean isReadyForPullStart() {
        return mode.permitsPullFromStart() && !refreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return mode.permitsPullFromEnd() && !refreshableView.canScrollVertically(1);
    }

    /** Starts a drag when the move goes past the touch slop in a direction the mode and the view allow. */
    private boolean startDragIfReady(float y) {
        float dy = y - initialY;
        if (dy > touchSlop && isReadyForPullStart()) {
            dragging = true;
            pullFromStart = true;
        } else if (dy < -touchSlop && isReadyForPullEnd()) {
            dragging = true;
            pullFromStart = false;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfReady(event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfReady(event.getY())) {
                    return true;
                }
                int distance = (int) ((event.getY() - initialY) / FRICTION);
                if (pullFromStart) {
                    setLabelHeight(header, Math.max(0, distance));
                    header.setText(distance >= threshold ? "释放立即刷新" : "下拉刷新");
                } else {
                    setLabelHeight(footer, Math.max(0, -distance));
                    footer.setText(-distance >= threshold ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                TextView label = pullFromStart ? header : footer;
                boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                        && label.getLayoutParams().height >= threshold;
                if (!release) {
                    setLabelHeight(label, 0);
                    return true;
                }
                refreshing = true;
                setLabelHeight(label, threshold);
                label.setText(pullFromStart ? "正在刷新..." : "正在加载...");
                if (listener != null) {
                    if (pullFromStart) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                }
                return true;
        }
        return false;
    }

    private static void setLabelHeight(TextView label, int height) {
        ViewGroup.LayoutParams params = label.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            label.setLayoutParams(params);
        }
    }
}
