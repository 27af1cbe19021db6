package com.torvefen.valuepicker.model

/**
 * Width and height of each picker row, in pixels.
 */
public class Size private constructor(val width: Int, val height: Int) {

    public companion object {

        @JvmStatic
        fun withFixedSize(width: Int, height: Int): Size = Size(width, height)

    }

}
