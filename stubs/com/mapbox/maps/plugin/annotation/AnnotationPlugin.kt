// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin {

    // The managers made through this plugin.
    val managers = ArrayList<AnnotationManager<*, *>>()
}

val MapView.annotations: AnnotationPlugin
    get() = plugins.getOrPut("annotation") { AnnotationPlugin() } as AnnotationPlugin

// Keeps the annotations it made (T) from their options (S).
abstract class AnnotationManager<T, S> {

    val annotations = ArrayList<T>()

    protected abstract fun build(id: Long, option: S): T

    fun create(option: S): T = build(nextId++, option).also { annotations.add(it) }

    fun delete(list: List<T>) {
        annotations.removeAll(list)
    }

    fun deleteAll() = annotations.clear()

    companion object {
        private var nextId = 0L
    }
}
