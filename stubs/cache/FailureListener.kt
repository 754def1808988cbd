// Stands in for the video cache under the name the recovery tool gave it in AudioView and the Hilt
// view bases (cache.FailureListener): Media3's SimpleCache, see v3.q_2 and v3.VideoCache.
package cache

import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.CacheEvictor
import java.io.File

class FailureListener(cacheDir: File, evictor: CacheEvictor, databaseProvider: DatabaseProvider) :
    v3.VideoCache(cacheDir, evictor, databaseProvider)
