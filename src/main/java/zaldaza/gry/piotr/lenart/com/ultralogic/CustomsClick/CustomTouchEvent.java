/*
 * Abstract touch listener that turns a press into OnEnter and a release into OnExit, carrying an
 * int value fixed at construction.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic.CustomsClick;

import android.view.MotionEvent;
import android.view.View;

public abstract class CustomTouchEvent implements View.OnTouchListener {
    public int value;

    public CustomTouchEvent(int value) {
        this.value = value;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch(motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                OnEnter();
            }
            break;
            case MotionEvent.ACTION_UP:
            {
                OnExit();
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public abstract void OnEnter();
    public abstract void OnExit();
}
