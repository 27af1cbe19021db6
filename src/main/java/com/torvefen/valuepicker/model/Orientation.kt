/*
 * Two orientations tagged with integer IDs, with a lookup from an ID back to its constant.
 */
package com.torvefen.valuepicker.model

public enum class Orientation(internal val id: Int) {

    VERTICAL(1),
    HORIZONTAL(2);


    internal companion object {

        @JvmStatic
        fun forId(id: Int): Orientation {
            // Any ID other than 1 or 2 throws.
            return values().firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("Could not find the orientation for the specified ID: $id.")
        }

    }

}
