/*
 * Lets the player choose whether colours may repeat and how many slots a guess has, then either
 * returns or starts Game. The choices are held in local fields read from GameData.sets and are
 * written back with GameData.Set only on the return button, the play button or the back key. Each
 * control redraws its display through the two Refresh methods, and touch listeners give pressed
 * controls a temporary highlight.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameData;

public class Settings extends AppCompatActivity
{
    Button returnButton;
    Button playButton;
    TextView leftArrow;
    TextView rightArrow;
    TextView countBallsText;
    LinearLayout checkBoxLayout;
    LinearLayout checkBox;
    MediaPlayer clickSound2;

    /**
     * Working copies of the settings, read from GameData.sets when the activity object is
     * constructed; editing them has no effect on GameData until GameData.Set is called.
     */
    boolean isRepeating = GameData.sets.IsRepeating();
    int countBalls = GameData.sets.CountSlots();

    /**
     * Shows the on or off drawable to match isRepeating; it is called once on start and after each
     * toggle.
     */
    private void RefreshRepeatingCheckBox()
    {
        if(isRepeating)
            checkBox.setBackgroundResource(R.drawable.check_box_on);
        else
            checkBox.setBackgroundResource(R.drawable.check_box_off);
    }

    @SuppressLint("SetTextI18n")
    private void RefreshCountBallsText()
    {
        countBallsText.setText(Integer.toString(countBalls));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        setContentView(R.layout.activity_settings);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // One player shared by the return and play buttons; each click restarts the same sound.
        // It is released in onDestroy.
        clickSound2 = MediaPlayer.create(this, R.raw.click2);

        checkBoxLayout = findViewById(R.id.CheckBoxLayout);
        checkBox = findViewById(R.id.CheckBox);

        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);

        countBallsText = findViewById(R.id.countNumber);

        returnButton = findViewById(R.id.ret);
        playButton = findViewById(R.id.play);

        // The controls show the starting values before any listener can change them.
        RefreshRepeatingCheckBox();
        RefreshCountBallsText();

        // The listener sits on checkBoxLayout rather than on checkBox, so a tap anywhere on that
        // layout flips the flag.
        checkBoxLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isRepeating = !isRepeating;
                RefreshRepeatingCheckBox();
            }
        });

        // Returning false leaves the event unconsumed, so the click listener above still fires;
        // the highlight is set on press and cleared on release.
        checkBoxLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        checkBoxLayout.setBackgroundResource(R.drawable.hover_box);
                        break;
                    case MotionEvent.ACTION_UP:
                        checkBoxLayout.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                return false;
            }
        });

        // Each tap lowers countBalls by one and clamps it at GameData.MinimumCountBalls, so a tap
        // at the minimum leaves the value unchanged.
        leftArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                countBalls--;
                if(countBalls<GameData.MinimumCountBalls())
                    countBalls = GameData.MinimumCountBalls();
                RefreshCountBallsText();
            }
        });
        // Mirrors the left arrow, raising the count and clamping it at GameData.MaximumCountBalls.
        rightArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                countBalls++;
                if(countBalls>GameData.MaximumCountBalls())
                    countBalls = GameData.MaximumCountBalls();
                RefreshCountBallsText();
            }
        });

        // Gives the same press highlight as the check-box layout, and returning false keeps the
        // arrows' click listeners working.
        leftArrow.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        leftArrow.setBackgroundResource(R.drawable.hover_box);
                        break;
                    case MotionEvent.ACTION_UP:
                        leftArrow.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                return false;
            }
        });
        rightArrow.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        rightArrow.setBackgroundResource(R.drawable.hover_box);
                        break;
                    case MotionEvent.ACTION_UP:
                        rightArrow.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                return false;
            }
        });

        // Saves the edited values to GameData before this screen closes.
        returnButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickSound2.start();
                GameData.Set(isRepeating, countBalls);
                finish();
            }
        });

        // The settings are saved at once, and Game is started from a Handler 20 ms later. Game
        // sizes its board from GameData.sets when it is constructed, so the save must come first;
        // this activity is not finished, so the back key in Game returns here.
        playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickSound2.start();

                GameData.Set(isRepeating, countBalls);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Intent intent = new Intent(Settings.this, Game.class);
                        startActivity(intent);
                    }
                }, 20);
            }
        });
    }

    /**
     * The back key saves the values just like the return button, but plays no click sound.
     */
    @Override
    public void onBackPressed()
    {
        GameData.Set(isRepeating, countBalls);
        finish();
    }

    /**
     * Releases the player created in onCreate, so it must not be started after this.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        clickSound2.release();
    }
}
