package com.esri.fieldmaps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program on the Robolectric host (not a test; surefire's patterns don't match it): the
 * application's onCreate runs, MainActivity launches, and the first screen's texts and buttons are
 * printed and drawn to a PNG (the path in the system property startProgram.png, else
 * target/start-screen.png).
 *
 * <p>Run: see the README's start command (exec:java with this class as the main class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

  public static void main(String[] args) {
    Result result = new JUnitCore().run(StartProgram.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    // The host's main looper thread outlives the run: end the process with the run's outcome.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
    print(root);

    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("startProgram.png", "target/start-screen.png"));
    png.getAbsoluteFile().getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("PNG: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
  }

  /** Prints each shown text and button of the view tree, in drawing order. */
  private static void print(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof Button || view instanceof ImageButton) {
      CharSequence label = view instanceof Button ? ((Button) view).getText() : view.getContentDescription();
      System.out.println("  [button] " + (label == null || label.length() == 0 ? "(no text)" : label));
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i));
      }
    }
  }
}
