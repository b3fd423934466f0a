/*
 * Tests the QR payload rules of JemmaPayloadCodec. split and FrameAssembler must round-trip a
 * multi-byte payload whatever the order of its frames. encodeCompact must drop empty values and
 * decode back with the version marker set, and decode must report input without a known marker as
 * NotJemma.
 */
package be.belnovik.android.jemmapassdemo.qr

import be.belnovik.android.jemmapassdemo.qr.JemmaPayloadCodec.DecodeResult
import be.belnovik.android.jemmapassdemo.qr.JemmaPayloadCodec.EncodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the QR payloads rest on: frames, the pruned format and what the import accepts. */
@RunWith(RobolectricTestRunner::class)
class JemmaPayloadCodecTest {

    @Test
    fun framesKeepUnderTheLimitWithoutCuttingCharactersAndComeBackInAnyOrder() {
        // Each item holds multi-byte characters and an emoji, which is a surrogate pair in UTF-16,
        // so a split by bytes could cut a character in two.
        val payload = (1..60).joinToString(" ") { "ワルファリン🩸$it" }
        val frames = JemmaPayloadCodec.split(payload, maxBytes = 200)
        assertTrue(frames.size > 3)
        // Sizes are counted in UTF-8 bytes, and no frame may end on a high surrogate, which would
        // leave half an emoji.
        assertTrue(frames.all { it.toByteArray().size <= 200 && !it.last().isHighSurrogate() })
        val assembler = JemmaPayloadCodec.FrameAssembler()
        // Frames arrive reversed and then the first one again; the first add returns null, and
        // only one add returns the payload, so the repeated frame yields no second copy.
        val order = frames.reversed() + frames.first()
        val results = order.map { assembler.add(it) }
        assertEquals(listOf(payload), results.filterNotNull())
        assertNull(results.first())
        // With the default limit, a short payload stays a single frame, unchanged.
        assertEquals(listOf("court"), JemmaPayloadCodec.split("court"))
    }

    @Test
    fun prunedPayloadDropsEmptiesAndDecodesBack() {
        val profile = JemmaProfileJ(p = JPatient(gn = "Anne", fn = "Martin", ct = emptyList()), md = listOf(JMedication(c = "B01AA03")))
        val payload = (JemmaPayloadCodec.encodeCompact(profile) as EncodeResult.Success).payload
        // The empty list and the null fields are left out, and "_j":"1" is added.
        assertEquals("""{"_j":"1","p":{"gn":"Anne","fn":"Martin"},"md":[{"c":"B01AA03"}]}""", payload)
        assertEquals(DecodeResult.Success(profile.copy(j = "1")), JemmaPayloadCodec.decode(payload))
    }

    @Test
    fun importRefusesWhatIsNotAJemmaProfile() {
        // A URL, JSON without "_j" and JSON with an unknown "_j" value are all refused; the
        // payload is the failure message.
        for (payload in listOf("https://example.org", """{"p":{"gn":"Anne"}}""", """{"_j":"9","p":{}}""")) {
            assertTrue(payload, JemmaPayloadCodec.decode(payload) is DecodeResult.NotJemma)
        }
    }
}
