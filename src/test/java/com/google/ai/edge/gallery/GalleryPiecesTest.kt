/*
 * Checks three separate parts of the gallery module under Robolectric. Moshi adapters of the SMS
 * and calendar-event parameter classes round-trip JSON and reject a missing field. A chat session
 * protobuf round-trips through bytes. The skill-manager sheet's shared composable lambdas are
 * rendered in a bare ComponentActivity and read back through the Compose semantics tree.
 */
package com.google.ai.edge.gallery

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.ai.edge.gallery.customtasks.agentchat.`ComposableSingletons$SkillManagerBottomSheetKt` as Singletons
import com.google.ai.edge.gallery.customtasks.agentchat.CreateCalendarEventParams
import com.google.ai.edge.gallery.customtasks.agentchat.SendSmsParams
import com.google.ai.edge.gallery.proto.ChatMessageProto
import com.google.ai.edge.gallery.proto.ChatSessionProto
import com.google.ai.edge.gallery.proto.ChatSideProto
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GalleryPiecesTest {

    private val moshi = Moshi.Builder().build()

    /** Moshi picks the given generated adapters and round-trips both params classes. */
    @Test
    fun paramsAdaptersRoundTrip() {
        val sms = moshi.adapter(SendSmsParams::class.java)
        val event = moshi.adapter(CreateCalendarEventParams::class.java)
        // The adapter's string names the adapter class Moshi chose and its nullSafe wrapper, so
        // this fails if Moshi resolves a different adapter.
        assertEquals("GeneratedJsonAdapter(SendSmsParams).nullSafe()", sms.toString())
        assertEquals("GeneratedJsonAdapter(CreateCalendarEventParams).nullSafe()", event.toString())
        val json = """{"phone_number":"+32470000000","sms_body":"Je suis à l'hôpital"}"""
        // Decoding and re-encoding gives back the exact text, key order and accented characters
        // included.
        assertEquals(json, sms.toJson(sms.fromJson(json)))
        val meeting = CreateCalendarEventParams("RDV", "Cardiologue", "2026-01-05T10:00", "2026-01-05T10:30")
        assertEquals(meeting, event.fromJson(event.toJson(meeting)))
    }

    @Test
    fun smsWithoutBodyFails() {
        val e = assertThrows(JsonDataException::class.java) {
            // sms_body is required, so the adapter throws, and its message names the missing
            // field.
            moshi.adapter(SendSmsParams::class.java).fromJson("""{"phone_number":"112"}""")
        }
        assertTrue(e.message!!.contains("sms_body"))
    }

    @Test
    fun chatSessionRoundTripsThroughBytes() {
        fun msg(side: ChatSideProto, text: String) =
            ChatMessageProto.newBuilder().setMessageType("TEXT").setContent(text).setSide(side).build()
        val session = ChatSessionProto.newBuilder().setSessionId("s1").setTitle("Allergies").setTimestampMs(42)
            .addMessages(msg(ChatSideProto.CHAT_SIDE_USER, "Pénicilline ?"))
            .addMessages(msg(ChatSideProto.CHAT_SIDE_MODEL, "Allergie notée."))
            .build()
        val back = ChatSessionProto.parseFrom(session.toByteArray())
        // Protobuf messages compare by value, so equality means every field came back.
        assertEquals(session, back)
        assertEquals(2, back.messagesCount)
        // The second message keeps the model side, so message order survives.
        assertEquals(ChatSideProto.CHAT_SIDE_MODEL, back.getMessages(1).side)
    }

    /** The skill-manager sheet's shared lambdas compose in an activity and show their French labels. */
    @Test
    fun skillManagerComposablesRender() {
        // setup drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                Singletons.`lambda$_2069614275`()
                Singletons.`lambda$234899199`()
                // The Row lambdas take the row scope as their argument.
                Row { Singletons.`lambda$695499069`(this); Singletons.`lambda$860936765`(this); Singletons.`lambda$289294466`(this) }
            }
        }
        ShadowLooper.idleMainLooper()
        // The content view's first child hosts the composition, and its first child is the root
        // that reaches the semantics owner; the casts throw if that nesting differs.
        val root = (activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
            .getChildAt(0) as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        // Collects depth first: each node's texts, then its content descriptions, then its
        // children in order. The expected list therefore follows composition order across the
        // unmerged tree.
        fun SemanticsNode.labels(): List<String> =
            (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) + children.flatMap { it.labels() }
        assertEquals(
            listOf("Fermer", "Rechercher une compétence", "Tout activer", "Voir", "Secret"),
            root.semanticsOwner.unmergedRootSemanticsNode.labels(),
        )
    }
}
