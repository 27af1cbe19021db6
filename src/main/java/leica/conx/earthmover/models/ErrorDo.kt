/*
 * Serializable pair of an error code and message whose constructor logs both at error level each
 * time it runs, copy() included.
 */
package leica.conx.earthmover.models

import android.util.Log
import java.io.Serializable

data class ErrorDo(
    var errorCode: Int? = null,
    var errorMessage: String? = null
): Serializable {
    init {
        Log.e("Error_EarthMover","ErrorCode: $errorCode, ErrorMessage: $errorMessage")
    }
}
