package zaldaza.gry.piotr.lenart.com.ultralogic;

import android.app.Application;

import java.util.Random;

import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameRandom;

/**
 * The start: sets the shared generator before any activity draws a code.
 */
public class GameApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        GameRandom.random = new Random();
    }
}
