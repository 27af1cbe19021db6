/*
 * Snake_case string keys matching each ProjectEntity property one to one, with TABLE_NAME naming
 * the projects table.
 */
package leica.conx.earthmover.database.entites

object ProjectsEntityConstants {
    const val TABLE_NAME = "projects"
    const val UUID = "uuid"
    const val NAME = "name"
    const val URL = "url"
    const val SELECTED = "selected"
    const val RSYNC_MODULE = "rsync_module"
    const val COORDINATE_SYSTEM_UUID = "coordinate_system_uuid"
}
