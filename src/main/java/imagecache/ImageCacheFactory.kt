/*
 * Builds one of the image loader's caches, chosen by kind. Kind 0 builds a memory cache whose
 * strong part is sized as a share of the device memory class, with a weak cache that is also
 * passed to RealMemoryCache. Any other kind returns the shared disk cache, creating it and storing
 * it in SingletonDiskCache under a lock on the first call.
 */
package imagecache

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.EmptyStrongMemoryCache
import coil.memory.RealMemoryCache
import coil.memory.RealStrongMemoryCache
import coil.memory.RealWeakMemoryCache
import coil.memory.StrongMemoryCache
import coil.util.SingletonDiskCache
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

internal class ImageCacheFactory(private val builder: ImageLoader.Builder, private val kind : Int) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
            0 -> {
                val context = builder.a
                // Low-RAM devices get a smaller share of the app's memory class
                var percent = 0.2
                // If the ActivityManager lookup fails, the 0.2 share is kept.
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                val weakCache = RealWeakMemoryCache()
                // The size is in bytes: a 256 MB class at 0.2 gives 0.2 × 256 × 1048576 = 53687091
                // bytes after truncation, and a low-RAM 128 MB class at 0.15 gives 20132659.
                val size = if (percent > 0.0) {
                    // 256 MB is used when the memory class cannot be read.
                    var memoryClassMegabytes = 256
                    try {
                        val manager = context.getSystemService(ActivityManager::class.java)!!
                        // Apps with the large-heap flag use largeMemoryClass instead of
                        // memoryClass.
                        memoryClassMegabytes =
                            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.largeMemoryClass
                            else manager.memoryClass
                    } catch (e: Exception) {
                    }
                    (percent * memoryClassMegabytes * 1024.0 * 1024.0).toInt()
                } else {
                    0
                }
                val strongCache: StrongMemoryCache =
                    if (size > 0) RealStrongMemoryCache(size, weakCache) else EmptyStrongMemoryCache(weakCache)
                RealMemoryCache(strongCache, weakCache)
            }
            else -> {
                val context = builder.a
                // A single disk cache is shared by all image loaders
                synchronized(SingletonDiskCache) {
                    // Returns the stored cache when one is present; otherwise it builds the cache
                    // once, stores it and returns it, and the lock keeps concurrent calls from
                    // building two.
                    SingletonDiskCache.b ?: run {
                        val diskBuilder = DiskCache.Builder()
                        diskBuilder.b = FileSystem.SYSTEM
                        diskBuilder.c = 0.02
                        diskBuilder.d = 10485760L
                        diskBuilder.e = 262144000L
                        diskBuilder.f = Dispatchers.IO
                        // A null cache directory throws before anything is stored, so the next
                        // call tries again.
                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        val file = cacheDir.a()
                        diskBuilder.a = Path.b(file)
                        val cache = diskBuilder.a()
                        SingletonDiskCache.b = cache
                        cache
                    }
                }
            }

    }

}
