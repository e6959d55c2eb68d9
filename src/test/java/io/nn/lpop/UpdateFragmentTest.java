/*
 * A loopback HttpServer serves 200,000 seeded random bytes in 4096-byte chunks with 20 ms sleeps,
 * about 49 chunks and one second in all, and honours an open-ended Range header, so a download can
 * be caught midway. Each test attaches UpdateFragment with link and size arguments. It then polls
 * through waitFor, which idles the main looper so that UI updates posted by the download run. The
 * first test walks through pause, resume, file check, install permission and the web button; the
 * second removes the fragment mid-download.
 */
package io.nn.lpop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvavex.unknown.databinding.FragmentUpdateBinding;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** UpdateFragment downloads from a slow local server into filesDir; its manage button pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFragmentTest {
    private final byte[] apk = new byte[200_000];
    /**
     * Handler threads add to this list while the test thread reads it, hence a thread-safe list.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        new Random(7).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // With the default executor, exchanges run one at a time on the server thread; the pool
        // lets the resume request be answered while the paused request's handler is still in its
        // loop.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/app.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf turns a missing header into "null", the first entry the first test
            // expects.
            ranges.add(String.valueOf(range));
            // Keeps only the digits, so "bytes=81920-" gives 81920; this reads the open-ended form
            // the fragment sends.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            exchange.sendResponseHeaders(range == null ? 200 : 206, apk.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // Each chunk is flushed so the client sees progress, and the sleep paces the
                // stream so that a pause lands before the end.
                for (int i = from; i < apk.length; i += 4096) {
                    out.write(apk, i, Math.min(4096, apk.length - i));
                    out.flush();
                    Thread.sleep(20);
                }
            } catch (IOException | InterruptedException e) {
                // the client stopped reading (paused)
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final UpdateFragment fragment = new UpdateFragment();

    private String startDownload() {
        Bundle args = new Bundle();
        String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        args.putString("link", link);
        args.putString("size", "195 KB");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view and binding exist when this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return link;
    }

    @Test
    public void downloadsWithProgressAndPausesAndResumes() throws Exception {
        String link = startDownload();
        FragmentUpdateBinding binding = fragment.getBinding();
        File file = new File(activity.getFilesDir(), UrlUtils.getFileName(activity));
        File temp = new File(file.getPath() + ".temp");
        assertEquals("195 KB", binding.size.getText().toString());

        waitFor(() -> binding.downloadProgress.getProgress() > 0);
        assertEquals("Cancel", binding.updateManageBtn.getText().toString());
        assertTrue(binding.progressPercent.getText().toString().matches("\\d+%"));
        // 200,000 / 1024 = 195.3125, so the total reads 195.31 KB, or 195,31 in locales with a
        // decimal comma.
        assertTrue(binding.progressTxt.getText().toString().matches("[\\d.]+ KB / 195[.,]31 KB"));

        binding.updateManageBtn.performClick(); // pause
        assertEquals("Update", binding.updateManageBtn.getText().toString());
        assertEquals(View.GONE, binding.downloadLayout.getVisibility());
        // Two reads 300 ms apart, far longer than one 20 ms chunk, must agree, which shows that
        // writes to the temp file stopped and not only the UI.
        Thread.sleep(300);
        long paused = temp.length();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paused, temp.length());
        assertTrue(paused > 0 && paused < apk.length);
        // The final file appears only on completion; until then the bytes stay in the .temp
        // sibling.
        assertFalse(file.exists());

        binding.updateManageBtn.performClick(); // resume
        assertEquals(View.VISIBLE, binding.downloadLayout.getVisibility());
        assertEquals("Cancel", binding.updateManageBtn.getText().toString());
        waitFor(file::exists);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two requests are made: the first without Range, and the second resuming at the
        // byte count already on disk instead of starting over.
        assertEquals(List.of("null", "bytes=" + paused + "-"), ranges);
        // Byte-for-byte equality shows the resumed part was appended with no gap or overlap.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals("100%", binding.progressPercent.getText().toString());
        assertTrue(activity.getSharedPreferences("rtstv", 0).getBoolean("isDownloaded", false));

        // Installing asks for the unknown-sources permission first, then opens the installer.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This is the value of Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, aimed at this app's
        // package.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:com.evvavex.unknown", settings.getDataString());
        // Feeding RESULT_OK back is what leads to the installer intent checked next.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.evvavex.unknown.provider/files/" + file.getName(), install.getDataString());

        binding.webBtn.performClick();
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void removedWhileDownloadingStillRecordsTheDownload() throws Exception {
        startDownload();
        waitFor(() -> fragment.getBinding().downloadProgress.getProgress() > 0);
        // The fragment is removed while bytes still arrive; the wait below shows the download
        // outlives it and still sets isDownloaded.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        waitFor(() -> activity.getSharedPreferences("rtstv", 0).getBoolean("isDownloaded", false));
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds, idling the paused main looper each round
     * so posted callbacks run; the final assert turns a timeout into a failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
