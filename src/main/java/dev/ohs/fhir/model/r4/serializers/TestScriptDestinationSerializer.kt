/*
 * Serializes TestScript.Destination through TestScriptDestinationSurrogate, calling fromModel
 * before writing and toModel after reading. The surrogate's generated serializer performs the
 * actual encoding on any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptDestinationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptDestinationSerializer : KSerializer<TestScript.Destination> {
  internal val surrogateSerializer: KSerializer<TestScriptDestinationSurrogate> by lazy {
    TestScriptDestinationSurrogate.serializer()
  }

  /**
   * A descriptor named Destination that shares the surrogate's elements. It is lazy, so it forces
   * surrogateSerializer on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Destination", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Destination {
    // Reads the full surrogate first; toModel then builds the Destination from it.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Destination) {
    val surrogate = TestScriptDestinationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
