// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate

data class Attribution(val title: String, val url: String)

interface AttributionDialogManager {
    fun showAttribution(mapAttributionDelegate: MapAttributionDelegate)
    fun onStop()
}

class AttributionPlugin {

    var dialogManager: AttributionDialogManager? = null

    fun setCustomAttributionDialogManager(dialogManager: AttributionDialogManager) {
        this.dialogManager = dialogManager
    }

    // Stand-in helper: a tap on the map's attribution button.
    fun performClick() {
        dialogManager?.showAttribution(object : MapAttributionDelegate {})
    }
}

val MapView.attribution: AttributionPlugin
    get() = plugins.getOrPut("attribution") { AttributionPlugin() } as AttributionPlugin
