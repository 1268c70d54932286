/*
 * Runs one round of a colour-guessing board: a row of colour swatches across the top picks the
 * current colour, the left column stacks guesses and the right column stacks their scored feedback
 * under a check button. onCreate sizes the swatches and cells from the screen width, builds the
 * palette, creates the GameLogic from GameData.sets and then calls SetNewSolutionInput once to
 * open the first editable row. Each press of the check button calls SetNewSolutionInput again.
 * That call scores the current solution array, freezes it as a history row with its feedback, and
 * builds a fresh input row unless every slot scored black. The palette listeners and the input
 * cells share the selected colour index and the solution array.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Objects;

import zaldaza.gry.piotr.lenart.com.ultralogic.CustomsClick.CustomClickEvent;
import zaldaza.gry.piotr.lenart.com.ultralogic.CustomsClick.CustomTouchEvent;
import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameData;
import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameLogic;

public class Game extends AppCompatActivity
{
    LinearLayout topPanel;
    LinearLayout leftContent;
    LinearLayout rightContent;
    /**
     * One swatch per entry in GameData.colors, indexed the same way, so a swatch index is also the
     * colour index that ends up in solution.
     */
    LinearLayout[] topColors;
    /**
     * Index into GameData.colors of the highlighted swatch; input cells copy this value when
     * tapped.
     */
    int numberOfSelectColor;

    /**
     * The check button and the editable row of the current guess stay null until the first
     * SetNewSolutionInput call, and that null tells the method there is no guess to score yet.
     */
    Button rightButton = null;
    LinearLayout leftInput = null;

    /**
     * Colour indexes of the guess being edited, one per slot. The three arrays are sized when the
     * activity object is constructed, so the slot count in GameData.sets at that moment fixes the
     * board for the whole game.
     */
    int[] solution = new int[GameData.sets.CountSlots()];
    LinearLayout[] leftBorders = new LinearLayout[GameData.sets.CountSlots()];
    LinearLayout[] leftInside = new LinearLayout[GameData.sets.CountSlots()];

    /**
     * Side in pixels of one square cell; it is set in onCreate before the first row is built.
     */
    int fieldSize;

    GameLogic gameLogic;

    /**
     * Moves the highlight by resetting the old swatch's background before marking the new one;
     * numberOfColor must be a valid index into topColors.
     */
    private void ColorClick(int numberOfColor)
    {
        topColors[numberOfSelectColor].setBackgroundResource(R.drawable.no_select_color);
        numberOfSelectColor = numberOfColor;
        topColors[numberOfSelectColor].setBackgroundResource(R.drawable.select_color);
    }

    /**
     * Scores the guess, if there is one, and then opens a new editable row. On the first call
     * rightButton is null, so scoring is skipped and only the empty row and the button are built.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void SetNewSolutionInput()
    {
        if(rightButton!=null)
        {
            // The live button and input row are removed, and static copies are added below, so the
            // history holds only non-interactive rows.
            rightContent.removeView(rightButton);
            leftContent.removeView(leftInput);

            // Scores the guess as it stands; the black and white counts of the result drive the
            // feedback row.
            GameLogic.Output output = gameLogic.GetTip(solution);

            {
                LinearLayout row = new LinearLayout(this);
                leftContent.addView(row);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // Each chosen colour is copied into a fresh bordered cell of fieldSize, so later
                // edits to solution do not change this history row.
                for (int num : solution)
                {
                    LinearLayout linearLayout1 = new LinearLayout(this);
                    row.addView(linearLayout1);
                    linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(fieldSize, fieldSize));
                    linearLayout1.setBackgroundResource(R.drawable.thin_border);

                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout1.addView(linearLayout);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                    linearLayout.setBackgroundColor(GameData.colors[num]);
                }
            }

            {
                LinearLayout row = new LinearLayout(this);
                rightContent.addView(row);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // Draws one green cell per black count, then one yellow cell per white count; for
                // example, black 2 and white 1 give green, green, yellow.
                for (int num = 0; num < output.GetBlack(); num++)
                {
                    LinearLayout linearLayout1 = new LinearLayout(this);
                    row.addView(linearLayout1);
                    linearLayout1.setLayoutParams(
                            new LinearLayout.LayoutParams(fieldSize, fieldSize));
                    linearLayout1.setBackgroundResource(R.drawable.thin_border);

                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout1.addView(linearLayout);
                    linearLayout.setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                    linearLayout.setBackgroundColor(Color.GREEN);
                }

                for (int num = 0; num < output.GetWhite(); num++)
                {
                    LinearLayout linearLayout1 = new LinearLayout(this);
                    row.addView(linearLayout1);
                    linearLayout1.setLayoutParams(
                            new LinearLayout.LayoutParams(fieldSize, fieldSize));
                    linearLayout1.setBackgroundResource(R.drawable.thin_border);

                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout1.addView(linearLayout);
                    linearLayout.setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                    linearLayout.setBackgroundColor(Color.YELLOW);
                }

                // With no black or white count the row would have no children, so an empty cell of
                // fieldSize keeps this feedback row as tall as its guess row on the left.
                if(output.GetBlack()==0 && output.GetWhite()==0)
                {
                    LinearLayout linearLayout1 = new LinearLayout(this);
                    row.addView(linearLayout1);
                    linearLayout1.setLayoutParams(
                            new LinearLayout.LayoutParams(fieldSize, fieldSize));
                }
            }

            // When the black count equals the number of slots, the method returns before building
            // a new button or input row, so no further guess can be entered.
            if(output.GetBlack() == solution.length)
                return;
        }

        // Every slot starts at colour index 0, which matches the GameData.colors[0] fill given to
        // each cell below.
        for (int i = 0; i < solution.length; i++) solution[i] = 0;

        rightButton = new Button(this);
        leftInput = new LinearLayout(this);

        rightContent.addView(rightButton);
        leftContent.addView(leftInput);

        // The button height is 100 pixels or fieldSize, whichever is larger; for example, a
        // fieldSize of 134 gives a 134-pixel button.
        rightButton.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Bigger(100, fieldSize)));
        rightButton.setBackgroundResource(R.drawable.button);
        rightButton.setText("Sprawdź");
        rightButton.setTypeface(ResourcesCompat.getFont(this, R.font.font));
        rightButton.setTextSize(32);
        rightButton.setTextColor(Color.WHITE);

        // Each press re-enters this method, which scores the current guess and replaces this
        // button with a new one.
        rightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SetNewSolutionInput();
            }
        });

        leftInput.setOrientation(LinearLayout.HORIZONTAL);
        leftInput.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Each slot gets a bordered outer cell from leftBorders wrapping a coloured inner cell
        // from leftInside; the outer background shows the border and the inner one shows the
        // colour.
        for (int num = 0; num < solution.length; num++)
        {
            leftBorders[num] = new LinearLayout(this);
            leftInput.addView(leftBorders[num]);
            leftBorders[num].setLayoutParams(new LinearLayout.LayoutParams(
                    fieldSize,
                    fieldSize));
            leftBorders[num].setBackgroundResource(R.drawable.thin_border);

            {
                leftBorders[num].setOnClickListener(new CustomClickEvent(num)
                {
                    @Override
                    public void Click()
                    {
                        // Stores the selected colour index in this slot and repaints its inner
                        // cell; value is the slot index handed to CustomClickEvent.
                        solution[value] = numberOfSelectColor;
                        leftInside[value].setBackgroundColor(GameData.colors[numberOfSelectColor]);
                    }
                });
                // Touch entry and exit swap the outer border to its selected drawable and back
                // again.
                leftBorders[num].setOnTouchListener(new CustomTouchEvent(num)
                {
                    @Override
                    public void OnEnter()
                    {
                        leftBorders[value].setBackgroundResource(R.drawable.thin_border_select);
                    }

                    @Override
                    public void OnExit()
                    {
                        leftBorders[value].setBackgroundResource(R.drawable.thin_border);
                    }
                });
            }

            leftInside[num] = new LinearLayout(this);
            leftBorders[num].addView(leftInside[num]);
            leftInside[num].setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            leftInside[num].setBackgroundColor(GameData.colors[0]);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requireNonNull throws a NullPointerException at once if no support action bar exists.
        Objects.requireNonNull(getSupportActionBar()).hide();
        setContentView(R.layout.activity_game);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        topPanel = findViewById(R.id.topPanel);
        leftContent = findViewById(R.id.leftContent);
        rightContent = findViewById(R.id.rightContent);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Each swatch gets an equal share of the screen width, and the top panel is later given
        // the same height; for example, a 1080-pixel width and 8 colours give 135 pixels each.
        int sideHeight = width / GameData.colors.length;

        numberOfSelectColor = 0;
        topColors = new LinearLayout[GameData.colors.length];
        for (int a = 0; a < GameData.colors.length; a++)
        {
            topColors[a] = new LinearLayout(this);
            topPanel.addView(topColors[a]);
            topColors[a].setLayoutParams(new LinearLayout.LayoutParams(
                    sideHeight,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            topColors[a].setBackgroundResource(R.drawable.no_select_color);
            topColors[a].setOrientation(LinearLayout.VERTICAL);

            LinearLayout shape = new LinearLayout(this);
            shape.setBackgroundColor(GameData.colors[a]);
            shape.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            topColors[a].addView(shape);

            {
                // The loop index is handed to the listener, which reads it back as value.
                topColors[a].setOnClickListener(new CustomClickEvent(a)
                {
                    @Override
                    public void Click()
                    {
                        ColorClick(value);
                    }
                });
            }
        }
        // The loop leaves every swatch unselected, so the first swatch is highlighted here to
        // match a numberOfSelectColor of 0.
        topColors[0].setBackgroundResource(R.drawable.select_color);
        numberOfSelectColor = 0;

        topPanel.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                sideHeight));

        // Five pixels are taken off the width, which is then split into twice the slot count, one
        // half for guess cells and one half for feedback cells; a width of 1080 and 4 slots give
        // 1075 / 8 = 134.
        width = width - 5;
        fieldSize = width / (GameData.sets.CountSlots() * 2);

        // fieldSize and gameLogic must both be set before SetNewSolutionInput, because it uses
        // them to build the first row.
        gameLogic = new GameLogic(GameData.sets);
        SetNewSolutionInput();
    }

    /**
     * Returns the larger of a and b, or b when they are equal.
     */
    int Bigger(int a, int b)
    {
        if(a>b) return a;
        return b;
    }
}
