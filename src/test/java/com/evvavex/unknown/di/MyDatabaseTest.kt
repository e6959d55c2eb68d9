/*
 * Opens the database through DatabaseModule.database under Robolectric and checks its version, its
 * tables, a favourites round trip and migration from version 7. tables and version query on
 * Dispatchers.IO inside runBlocking, because Room refuses queries on the main thread by default.
 * The favourites test observes the LiveData from getAll. It then pumps the main looper until each
 * update and removal reaches the observer.
 */
package com.evvavex.unknown.di

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evvavex.unknown.models.Channel
import com.evvavex.unknown.models.FormatsNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MyDatabase opens at version 10 with both tables, migrates from 7, and keeps favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Lists only the two named tables from sqlite_master, sorted by name, so a full schema always
     * gives cache before favourites. List(c.count) moves the cursor once per row.
     */
    private fun tables(db: MyDatabase) = runBlocking(Dispatchers.IO) { db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('favourites', 'cache') ORDER BY name", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }
    private fun version(db: MyDatabase) = runBlocking(Dispatchers.IO) { db.openHelper.readableDatabase.version }

    @Test
    fun favouriteIsStoredAndRemoved() {
        val db = DatabaseModule.database(app)
        assertEquals(listOf("cache", "favourites"), tables(db))
        assertEquals(10, version(db))
        val stored = db.favouriteDao().getAll()
        var seen: List<Channel>? = null
        stored.observeForever { seen = it }
        // updateFav must store the channel so the observed list equals it, and the stored copy
        // must read back with isFav true.
        val channel = Channel(7, "News", "n.png", "news", "hd*0", listOf(FormatsNew("HD", "w")))
        runBlocking { db.favouriteDao().updateFav(channel) }
        waitFor { seen == listOf(channel) }
        assertEquals(true, seen!![0].isFav)
        // Removal is by slug, so "news" takes out the only row and the observed list becomes
        // empty.
        runBlocking { db.favouriteDao().removeFav("news") }
        waitFor { seen == emptyList<Channel>() }
    }

    @Test
    fun version7Migrates() {
        // A version-7 file is written by hand under the my_database name before the module opens
        // it. The parent directory is created first so the file can be written.
        val file = app.getDatabasePath("my_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE favourites (id INTEGER, title TEXT NOT NULL, image TEXT NOT NULL, slug TEXT NOT NULL, formats TEXT NOT NULL, PRIMARY KEY(slug))")
            it.execSQL("INSERT INTO favourites VALUES (1, 'Old', 'o.png', 'old', 'nm*0')")
            it.version = 7
        }
        val db = DatabaseModule.database(app)
        assertEquals(10, version(db))
        assertEquals(listOf("cache", "favourites"), tables(db))
        // Selecting formatsNew and url only works if the migration added those columns. The old
        // row's slug must survive.
        val kept = runBlocking(Dispatchers.IO) { db.query("SELECT slug, formatsNew, url FROM favourites", null).use { c -> c.moveToFirst(); c.getString(0) } }
        assertEquals("old", kept)
    }

    /**
     * Polls for up to 5 seconds, pumping the main looper so LiveData observers receive posted
     * values. At the deadline it throws IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
