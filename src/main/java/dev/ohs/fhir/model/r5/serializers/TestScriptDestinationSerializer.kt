/*
 * Serializes TestScript.Destination by turning it into a TestScriptDestinationSurrogate. That
 * surrogate's generated serializer then writes or reads the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptDestinationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptDestinationSerializer : KSerializer<TestScript.Destination> {
  /**
   * Deferred until first use.
   */
  internal val surrogateSerializer by lazy { TestScriptDestinationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Destination", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Destination =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Works with any Encoder, because only the surrogate serializer talks to it directly.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Destination) {
    surrogateSerializer.serialize(encoder, TestScriptDestinationSurrogate.fromModel(value))
  }
}
