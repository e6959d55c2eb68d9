/*
 * Runs one Robolectric test in this process from the command line and reports what the app ended
 * up showing. main takes an optional --data pair and starts ContentServer over that directory. It
 * publishes the server URL and the remaining arguments as system properties, then runs run()
 * through JUnitCore. run() reads those properties back, because JUnit creates the test class
 * itself and nothing else carries the arguments across. It follows every activity the app starts
 * until the main looper stays quiet, prints the visible texts and saves a picture of the window.
 * The process exits with 0 only when the test passed.
 */
package com.evvavex.unknown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import contentserver.ContentServer;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README "Start"), not part of the test suite: serves the content server stand-in over
 * the sample data (or --data DIR), points remote config's new_api and api_url at it and runs the
 * app under Robolectric from its launcher activity, or from the activity named on the command line
 * with its extras (key=value; true/false and whole numbers are typed). When the main looper has
 * settled it prints the activity shown and the visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) throws Exception {
        List<String> rest = Arrays.asList(args);
        Path data = Path.of("stubs/contentserver/sample");
        // --data is recognised only as the first argument, and its directory must follow it.
        if (!rest.isEmpty() && rest.get(0).equals("--data")) {
            data = Path.of(rest.get(1));
            rest = rest.subList(2, rest.size());
        }
        ContentServer server = new ContentServer(data);
        System.setProperty("remoteconfig.new_api", server.baseUrl);
        System.setProperty("remoteconfig.api_url", server.baseUrl);
        // Joined with newlines, so an argument with spaces comes back as one element. With nothing
        // left, the split in run() yields a single empty element, which selects the launcher
        // intent.
        System.setProperty("start.args", String.join("\n", rest));
        System.out.println("Content server " + server.baseUrl + " over " + data);
        // Runs in this JVM, so the test sees the system properties set above.
        Result result = new JUnitCore().run(Start.class);
        server.stop();
        // Stack traces are printed after the server has stopped, and the exit code reflects the
        // test result.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("start.args").split("\n");
        Application app = ApplicationProvider.getApplicationContext();
        // Without a class name, the manifest's launcher intent for the app's own package is used.
        // Otherwise the named class is set on that package.
        Intent intent = args[0].isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, args[0]);
        Bundle extras = new Bundle();
        // Each extra is split at its first '=', so a value may itself contain '='. For example,
        // count=5 becomes the int 5, flag=true a boolean, and name=a=b the string a=b. An argument
        // without '=' throws StringIndexOutOfBoundsException, and digits too large for an int
        // throw NumberFormatException.
        for (String arg : Arrays.asList(args).subList(1, args.length)) {
            String key = arg.substring(0, arg.indexOf('=')), value = arg.substring(arg.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) extras.putBoolean(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d+")) extras.putInt(key, Integer.parseInt(value));
            else extras.putString(key, value);
        }
        Activity shown = launch(intent.putExtras(extras));
        // Settled: the main looper found nothing to run for a second (at most 30 s).
        for (int quiet = 0, i = 0; quiet < 10 && i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records activity starts instead of performing them. So each started
            // activity with a component is built here and becomes the shown one, and the quiet
            // count starts over.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shown = launch(next);
                quiet = 0;
                continue;
            }
            // The pause lets background threads post work. A round counts as quiet only if the
            // looper is still idle afterwards, so ten quiet rounds of 100 ms make one second, and
            // 300 rounds cap the wait.
            Thread.sleep(100);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        System.out.println("Activity shown: " + shown.getClass().getName());
        View window = shown.getWindow().getDecorView();
        printTexts(window);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is printed, and only while it is still showing.
        if (dialog != null && dialog.isShowing()) printTexts(dialog.getWindow().getDecorView());
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels. The path is relative, so a target directory must exist in the
        // working directory.
        Bitmap png = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(png));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/start.png");
    }

    /**
     * Loads the class named by the intent's component and runs its full lifecycle with that
     * intent. If the class does not extend Activity, asSubclass throws ClassCastException.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the tree depth first and prints texts in layout order. isShown also leaves out text
     * whose ancestor is hidden. Buttons and edit fields print too, since they are TextViews.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
