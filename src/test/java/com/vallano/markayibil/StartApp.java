package com.vallano.markayibil;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app server stand-in and the app's launcher activity on a
 * fresh database under Robolectric, lets it seed and open HomePage, and prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        HomePage home = App.home();
        System.out.println("Home screen");
        for (int id : new int[] { R.id.textUygulamaisim, R.id.textLevel_yazi, R.id.textLevel, R.id.textCoin,
                R.id.basla, R.id.digeroyunlar, R.id.coinpagebtn, R.id.reset_but_text, R.id.sound_but_text,
                R.id.shop_but_text, R.id.uygulamaBaslik, R.id.uygulamaAciklama, R.id.uygulamaButton }) {
            View view = home.findViewById(id);
            if (view.isShown()) {
                System.out.println("  " + (view instanceof Button ? "[" + ((Button) view).getText() + "]"
                        : ((TextView) view).getText()));
            }
        }
    }
}
