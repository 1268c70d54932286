package zaldaza.gry.piotr.lenart.com.ultralogic;

import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

/**
 * What the screen tests read and do to a view, as a finger would.
 */
final class ViewChecks
{
    static void touch(View view, int action)
    {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * The drawable resource that the view's background was made from.
     */
    static int background(View view)
    {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
