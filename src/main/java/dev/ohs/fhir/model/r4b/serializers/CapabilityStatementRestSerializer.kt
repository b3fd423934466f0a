/*
 * Converts CapabilityStatement.Rest to and from CapabilityStatementRestSurrogate around the
 * surrogate serializer. fromModel runs before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementRestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestSerializer : KSerializer<CapabilityStatement.Rest> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestSurrogate> by lazy { CapabilityStatementRestSurrogate.serializer() }

  /**
   * The serial name "Rest" is the simple class name. The layout is the surrogate's, built on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Rest", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestSurrogate.fromModel(value))
  }
}
