/*
 * Serializes CapabilityStatement.Software by delegating to its surrogate's serializer, mapping
 * with fromModel on output and toModel on input.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementSoftwareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementSoftwareSerializer : KSerializer<CapabilityStatement.Software> {
  internal val surrogateSerializer by lazy { CapabilityStatementSoftwareSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name "Software", built only when first
   * requested.
   */
  override val descriptor by lazy { SerialDescriptor("Software", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Software =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Software) {
    surrogateSerializer.serialize(encoder, CapabilityStatementSoftwareSurrogate.fromModel(value))
  }
}
