/*
 * Implements the favourites DAO with raw SQL on a Room database. Writes run inside a Room
 * transaction, and reads are wrapped in LiveData that reruns the query whenever the favourites
 * table is invalidated. The list column is stored as a string through the database's registered
 * converters.
 */
package io.nn.lpop

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.evvavex.unknown.models.Channel

/** FavouriteDao over MyDatabase's favourites table. */
class FavouriteDaoImpl(override val database: RoomDatabase) : FavouriteDao, DatabaseHolder {
    /**
     * Throws at construction if the database was built without a DatabaseConverters instance.
     */
    private val converters = database.getTypeConverter(DatabaseConverters::class.java)!!

    override suspend fun updateFav(channel: Channel) = database.withTransaction {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `favourites` (`id`,`title`,`image`,`slug`,`formats`,`formatsNew`,`url`) VALUES (?,?,?,?,?,?,?)",
            arrayOf(channel.id, channel.title, channel.image, channel.slug, channel.formats, converters.fromList(channel.formatsNew), channel.url)
        )
    }

    override suspend fun removeFav(slug: String) = database.withTransaction {
        database.openHelper.writableDatabase.execSQL("DELETE FROM `favourites` WHERE `slug` = ?", arrayOf(slug))
    }

    override fun getAll(): LiveData<List<Channel>> =
        database.invalidationTracker.createLiveData(arrayOf("favourites"), false) {
            // The cursor is walked once per row by its count and closed by use; every row is
            // marked favourite because it came from this table.
            database.query("SELECT * FROM `favourites`", null).use { c -> List(c.count) { c.moveToNext(); channel(c) } }
        }

    private fun channel(c: Cursor) = Channel(
        if (c.isNull(c.getColumnIndexOrThrow("id"))) null else c.getInt(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("title")),
        c.getString(c.getColumnIndexOrThrow("image")),
        c.getString(c.getColumnIndexOrThrow("slug")),
        c.getString(c.getColumnIndexOrThrow("formats")),
        converters.toList(c.getString(c.getColumnIndexOrThrow("formatsNew"))),
        c.getString(c.getColumnIndexOrThrow("url"))
    ).apply { isFav = true }
}
