package com.torvefen.valuepicker.model

/**
 * One row of a ValuePickerView: title is shown, payload is the caller's object behind it.
 */
public data class PickerItem(val id: Int, val title: String, val payload: Any? = null)
