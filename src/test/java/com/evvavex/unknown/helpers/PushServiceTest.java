/*
 * Feeds data-only RemoteMessages straight into PushService.onMessageReceived and checks what
 * Robolectric's shadow NotificationManager recorded: the notifications, their style extras and the
 * intents behind their tap PendingIntents. JUnit builds a new test instance for each test, so the
 * service and shadow fields are fresh and ids start at 1 in every test. The image test serves a
 * real PNG from a JDK HttpServer on a free loopback port, so the service's image download can
 * succeed.
 */
package com.evvavex.unknown.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evvavex.unknown.Splash;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** Each pushed type opens what it says, with rising ids; type 3 only sets PUSH_RC. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * setupService creates the service and runs onCreate, so it can take messages before any test
     * body runs.
     */
    private final PushService service = Robolectric.setupService(PushService.class);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Unwraps the PendingIntent of notification id back to the Intent it was built from; with
     * nothing posted under that id, this fails.
     */
    private Intent tapIntent(int id) {
        return shadowOf(notifications.getNotification(id).contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypeOpensItsTargetWithRisingIds() {
        // Sent in this order, they take ids 1 to 4; the third has no type and the fourth has no
        // title or body, yet both still post.
        service.onMessageReceived(new RemoteMessage(Map.of("type", "1", "query", "daily-news", "title", "News", "body", "On now")));
        service.onMessageReceived(new RemoteMessage(Map.of("type", "2", "query", "https://example.org/page")));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Hello")));
        service.onMessageReceived(new RemoteMessage(Map.of("type", "1", "query", "talk-radio")));

        Intent channel = tapIntent(1);
        assertEquals(Splash.class.getName(), channel.getComponent().getClassName());
        assertEquals("daily-news", channel.getStringExtra("query"));
        // The default is true, so this passes only when the service set isStream to false
        // explicitly.
        assertFalse(channel.getBooleanExtra("isStream", true));
        assertEquals("talk-radio", tapIntent(4).getStringExtra("query"));
        Notification first = notifications.getNotification(1);
        assertEquals("News", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("On now", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.BigTextStyle.class.getName(), first.extras.getString(Notification.EXTRA_TEMPLATE));

        assertEquals(Intent.ACTION_VIEW, tapIntent(2).getAction());
        assertEquals("https://example.org/page", tapIntent(2).getDataString());

        assertEquals(Splash.class.getName(), tapIntent(3).getComponent().getClassName());
    }

    @Test
    public void typeThreePostsNothingAndSetsPushRc() {
        service.onMessageReceived(new RemoteMessage(Map.of("type", "3")));

        assertEquals(0, notifications.size());
        assertTrue(service.getSharedPreferences("rtstv", Context.MODE_PRIVATE).getBoolean("PUSH_RC", false));
    }

    @Test
    public void imageThatLoadsGivesBigPicture() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_stat_notification.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
            // The server stops as soon as this returns, so the BigPictureStyle check below holds
            // only if the image was fetched before onMessageReceived returned.
            service.onMessageReceived(new RemoteMessage(Map.of("type", "1", "query", "x", "title", "T", "image", url)));
        } finally {
            server.stop(0);
        }
        assertEquals(Notification.BigPictureStyle.class.getName(),
                notifications.getNotification(1).extras.getString(Notification.EXTRA_TEMPLATE));
    }
}
