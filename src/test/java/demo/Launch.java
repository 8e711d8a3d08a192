/*
 * Command-line entry that runs through the Robolectric runner. It builds the activity named by
 * -Dscreen from a launcher intent, lets the main looper run, prints the window's view tree and
 * writes a PNG of it. print walks the tree depth first, indenting each level by two more spaces.
 */
package demo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): opens the screen named by -Dscreen (default the launcher,
 * demo.MainActivity) with the manifest's App, runs the main looper, prints the view tree and
 * saves target/screen.png. Not a test: mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String name = System.getProperty("screen", "demo.MainActivity");
        // The launcher action and category make the intent look like a launch from the home
        // screen, and the component ties it to the named class.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        // The cast is unchecked, so -Dscreen must name an Activity subclass. Class.forName throws
        // if it names no class at all.
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        Ads.idle(0);
        View root = screen.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size. If that were 0, createBitmap would
        // throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    private static void print(View view, String indent) {
        // A view without an id has getId() of View.NO_ID (-1), so it prints no #name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
