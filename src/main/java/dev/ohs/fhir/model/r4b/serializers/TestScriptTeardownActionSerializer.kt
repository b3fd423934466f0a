/*
 * Serializes TestScript.Teardown.Action through TestScriptTeardownActionSurrogate. It converts
 * with fromModel before encoding and with toModel after decoding, while the surrogate's serializer
 * does the format work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptTeardownActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTeardownActionSerializer : KSerializer<TestScript.Teardown.Action> {
  internal val surrogateSerializer: KSerializer<TestScriptTeardownActionSurrogate> by lazy { TestScriptTeardownActionSurrogate.serializer() }

  /**
   * Uses the serial name "Action", shared with the other action serializers in this package, and
   * the descriptor's elements are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Teardown.Action = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Teardown.Action) {
    surrogateSerializer.serialize(encoder, TestScriptTeardownActionSurrogate.fromModel(value))
  }
}
