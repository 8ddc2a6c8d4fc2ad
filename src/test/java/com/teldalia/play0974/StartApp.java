/*
 * Opens MainActivity with no intent and waits until the window shows more than eight texts, taken
 * as the first screen having loaded. It then prints those texts and renders the decor view into a
 * PNG. The NATIVE graphics mode is what lets draw() paint real pixels into the bitmap.
 */
package com.teldalia.play0974;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): plays the host's part. Opens MainActivity as a user opens the app, waits for
 * the first screen to load from the server, prints the texts of the window and saves a picture of
 * it to target/screen.png. Not one of the tests: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = open(MainActivity.class, null);
        View window = activity.getWindow().getDecorView();
        waitFor(() -> texts(window).size() > 8);
        for (String text : texts(window)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality
        // argument 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
