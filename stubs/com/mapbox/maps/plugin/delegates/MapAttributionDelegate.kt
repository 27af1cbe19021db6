// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.delegates

interface MapAttributionDelegate
