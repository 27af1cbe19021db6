package leica.conx.earthmover.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    //Insert a single object
    @Insert
    fun insertSingle(obj: T): Long

    //Insert a object and return its row id
    @Insert
    fun insert(obj: T): Long

    /**
     * Returns the number of rows removed, which is zero when no row matches the object's primary
     * key.
     */
    @Delete
    fun delete(obj: T): Int

    @Delete
    fun deleteList(obj: MutableList<T>): Int

    //Insert a list of objects
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    /**
     * Conflicting rows are replaced, while insert and insertSingle keep Room's default abort and
     * throw on a duplicate key.
     */
    fun insertList(obj: List<T>):List<Long>


    //update an obj and return number of updated rows
    @Update
    fun update(obj:T): Int

    //update a list of objects and return number of updated rows
    @Update
    fun updateList(obj: MutableList<T>):Int
}
