package com.dalbenix.placepicker;

import java.io.Serializable;

/**
 * Available map types:
 */
public enum MapType
        implements Serializable {
    /**
     * Normal maps show the street details along with various land features of the region.
     */
    NORMAL,
    /**
     * Hybrid maps combine normal and satellite views in a single map.
     */
    HYBRID,
    /**
     * Satellite maps show high-resolution satellite images without text labels.
     */
    SATELLITE,
    /**
     * Terrain maps show physical features such as mountains, valleys, and rivers by using shading and
     * tinting.
     */
    TERRAIN,
    /**
     * No base map tiles.
     */
    NONE
}
