package v3

/** Stands in for R8's name (v3.VideoCache) of media3's SimpleCache, the video cache VideoView reads through. */
typealias VideoCache = androidx.media3.datasource.cache.SimpleCache
