// AbstractPlatformRandom is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random.impl

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
  /**
   * impl is fetched on every read, so each call uses the calling thread's generator and no
   * generator is shared between threads.
   */
  override val impl: java.util.Random get()=ThreadLocalRandom.current()

  /**
   * These overrides pass bounded requests directly to ThreadLocalRandom. It throws
   * IllegalArgumentException when from is not below until or when a single bound is not positive.
   */
  override fun nextDouble(until: Double): Double {
    return ThreadLocalRandom.current().nextDouble(until)
  }

  override fun nextInt(from: Int, until: Int): Int {
    return ThreadLocalRandom.current().nextInt(from,until)
  }

  override fun nextLong(until: Long): Long {
    return ThreadLocalRandom.current().nextLong(until)
  }
  override fun nextLong(from: Long, until: Long): Long {
    return ThreadLocalRandom.current().nextLong(from,until)
  }
}
