/*
 * Checks how PRIV frames are turned into metadata by their owner string and then flattened into
 * the viewer's key/value map.
 */
package com.naver.zentemex.metadata

import com.naver.zentemex.utils.toMetadataMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class Id3MetadataTest {

    /** PRIV frames become timestamp / live / plain metadata by owner, then the viewer's key map. */
    @Test
    fun privFramesByOwner() {
        val ts = createByOwner(
            "COM.NAVERCORP.NMSS.TIMESTAMP",
            ("{\"current-pts\":90000000000,\"current-utc\":2000,\"initial-pts\":30000000000,\"initial-utc\":1000," +
                "\"ingest-pts\":92000000000,\"ingest-utc\":2100}").toByteArray()
        ) as TimestampMetadata
        // These values match the frame: the pts gap (90e9 − 30e9) / 1e6 = 60000, the utc gap 2000
        // − 1000 = 1000, and ingest-pts minus current-pts, 2e9 / 1e6 = 2000.
        assertTrue(ts.valid)
        assertEquals(60000L, ts.duration)
        assertEquals(1000L, ts.wallclock)
        assertEquals(2000L, ts.serverBuffer)
        // A frame holding only current-pts −1 is not valid.
        assertFalse((createByOwner(TimestampMetadata.TIMESTAMP_OWNER, "{\"current-pts\":-1}".toByteArray()) as TimestampMetadata).valid)
        assertEquals(77L, (createByOwner(LivePrivMetadata.LIVE_OWNER, "{\"utc\":77}".toByteArray()) as LivePrivMetadata).utc)

        val map = toMetadataMap(
            listOf(
                createByOwner("naver.live", byteArrayOf(3) + "a#KEY#1#VALUE#b#KEY#2".toByteArray()),
                createByOwner("other", byteArrayOf(3) + "c#KEY#3".toByteArray()),
                CommentMetadata("COMM", null, "x")
            )
        )
        // Only the first frame's #KEY#/#VALUE# pairs enter the map, after its leading byte. The
        // other owner's c is left out, and the comment adds COMM.
        assertEquals(mapOf("a" to "1", "b" to "2", "COMM" to "x"), map)
        // asLegacy keeps the comment and drops the GenericMetadata whose fields are null.
        assertEquals(listOf("COMM"), listOf<Metadata>(CommentMetadata("COMM", null, "x"), GenericMetadata("t", null, null)).asLegacy()!!.map { it.first })
    }
}
