/*
 * Holds the down and up points of one tap as eight immutable floats, both view-relative and raw
 * screen coordinates. Instances come only from the two static factories, because the constructor
 * is private.
 */
package unnamed;

/**
 * Where a tap went down and up, in the view and on the screen.
 */
public class TouchResult {
    /**
     * View-relative coordinates; the raw fields below are the same points measured on the screen.
     */
    public final float downX;
    public final float downY;
    public final float upX;
    public final float upY;
    public final float downRawX;
    public final float downRawY;
    public final float upRawX;
    public final float upRawY;

    private TouchResult(float downX, float downY, float upX, float upY,
                        float downRawX, float downRawY, float upRawX, float upRawY) {
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.downRawX = downRawX;
        this.downRawY = downRawY;
        this.upRawX = upRawX;
        this.upRawY = upRawY;
    }

    /**
     * Arguments run in field order: view down, view up, raw down, raw up.
     */
    public static TouchResult create(float downX, float downY, float upX, float upY,
                                     float downRawX, float downRawY, float upRawX, float upRawY) {
        return new TouchResult(downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY);
    }

    /** A TouchResult of no touch. */
    public static TouchResult createDefault() {
        return new TouchResult(0, 0, 0, 0, 0, 0, 0, 0);
    }
}
