// Stands in for Media3's SimpleCache under its R8 name v3.q_2 (SimpleCache is final, so q_2 is a
// Cache that hands every call on to a SimpleCache on the same folder, evictor and database), and
// for the names the recovery tool gave the same cache at its users: v3.VideoCache (VideoView) and
// cache.FailureListener (AudioView and the Hilt view bases). q_2.j is SimpleCache's class lock,
// read before the process-wide cache is built; n_2 is the evictor that keeps everything
// (NoOpCacheEvictor).
@file:Suppress("ClassName")

package v3

import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

open class q_2(cacheDir: File, evictor: CacheEvictor, databaseProvider: DatabaseProvider) :
    Cache by SimpleCache(cacheDir, evictor, databaseProvider) {
    companion object {
        @JvmField val j: Any = SimpleCache::class.java
    }
}

open class VideoCache(cacheDir: File, evictor: CacheEvictor, databaseProvider: DatabaseProvider) :
    q_2(cacheDir, evictor, databaseProvider)

class n_2 : CacheEvictor by NoOpCacheEvictor()
