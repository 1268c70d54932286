/*
 * Abstract click listener that forwards each view click to the subclass's Click method, carrying
 * an int value fixed at construction.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic.CustomsClick;

import android.view.View;

public abstract class CustomClickEvent implements View.OnClickListener {
    public int value;

    public CustomClickEvent(int value) {
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        Click();
    }

    public abstract void Click();
}
