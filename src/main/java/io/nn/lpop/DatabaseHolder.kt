/*
 * Gives a DAO's database to code that only holds the DAO.
 */
package io.nn.lpop

import androidx.room.RoomDatabase

/** A DAO as the database it runs on. */
interface DatabaseHolder {
    val database: RoomDatabase
}
