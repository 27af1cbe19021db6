/*
 * Room access to the Projects table that lists every row or deletes them all, plus BaseDao's
 * writes.
 */
package leica.conx.earthmover.database.daos

import androidx.room.Dao
import androidx.room.Query
import leica.conx.earthmover.database.entites.ProjectEntity

@Dao
abstract class ProjectsDao :BaseDao<ProjectEntity> {

    @Query("SELECT * FROM Projects")
    abstract fun getProjects():MutableList<ProjectEntity>
    @Query("DELETE FROM Projects")
    abstract fun deleteAllData():Int
}
