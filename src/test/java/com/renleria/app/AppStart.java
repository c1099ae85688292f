/*
 * Runs the whole app once as a visible start: a StandInServer answers the app's calls, AppRunner
 * launches the splash and waits for the screen it opens, and the main screen is then built, walked
 * for its texts and drawn into a PNG. Native graphics mode makes Robolectric draw real pixels,
 * which the saved picture needs.
 */
package com.renleria.app;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.app.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start command (README): starts the stand-in server, lets Robolectric create MyAppClass, launches
 * SplashActivity and runs until MainActivity shows, then prints its texts and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInServer standIn = StandInServer.start();
        System.out.println("Stand-in server: " + standIn.server.url("/"));
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        // A null intent means the splash showed a dialog or the wait ran out, so any dialog text
        // goes into the failure message.
        assertNotNull("The splash did not open the main screen: " + AppRunner.dialogMessage(), next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        View screen = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality of 100
        // has no effect.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with its whole subtree, so only shown
        // text is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, while TextView subclasses such as buttons print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
