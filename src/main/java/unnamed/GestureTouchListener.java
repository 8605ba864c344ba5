/*
 * A touch listener that feeds a view's raw touch events to a GestureDetector and reports each
 * single tap to the abstract onTap. It saves the coordinates of the down event, both view-relative
 * and screen-absolute. When the tap's up event arrives, it pairs them with the up coordinates in
 * one TouchResult. Scrolls, flings and long presses are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureTouchListener implements View.OnTouchListener {
    private static final String logTag = GestureTouchListener.class.getName();

    public abstract void onTap(TouchResult touchResult);

    // Position of the last down event, relative to the view and to the screen
    private final float[] downPoint = new float[2];
    private final float[] downRawPoint = new float[2];
    private final GestureDetector detector;

    /**
     * The detector is built on the application context, so the listener does not hold on to the
     * caller's context.
     */
    public GestureTouchListener(Context context) {
        detector = new GestureDetector(context.getApplicationContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                downPoint[0] = motionEvent.getX();
                downPoint[1] = motionEvent.getY();
                downRawPoint[0] = motionEvent.getRawX();
                downRawPoint[1] = motionEvent.getRawY();
                return true;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                Logger.debug(logTag, "" + downPoint[0] + " " + downPoint[1] + " " + x + StringDecoder.decode("") + y);
                onTap(TouchResult.create(downPoint[0], downPoint[1],
                        x, y, downRawPoint[0], downRawPoint[1], rawX, rawY));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return detector.onTouchEvent(motionEvent);
    }
}
