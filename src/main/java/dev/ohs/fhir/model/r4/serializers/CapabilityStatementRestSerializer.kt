/*
 * Serializes CapabilityStatement.Rest by mapping it to CapabilityStatementRestSurrogate with
 * fromModel and back with toModel. The surrogate's serializer reads and writes the fields, and any
 * format works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementRestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestSerializer : KSerializer<CapabilityStatement.Rest> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestSurrogate> by lazy {
    CapabilityStatementRestSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Rest", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before the encoder is touched, so nothing is written if conversion throws.
   */
  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest) {
    val surrogate = CapabilityStatementRestSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
