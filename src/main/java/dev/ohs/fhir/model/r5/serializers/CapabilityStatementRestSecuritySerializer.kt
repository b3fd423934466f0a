/*
 * Delegates CapabilityStatement.Rest.Security serialization to its surrogate, converting with
 * toModel after decoding and with fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementRestSecuritySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestSecuritySerializer : KSerializer<CapabilityStatement.Rest.Security> {
  internal val surrogateSerializer by lazy { CapabilityStatementRestSecuritySurrogate.serializer() }

  /**
   * The descriptor is itself lazy because it reads surrogateSerializer, so neither is built until
   * something asks for one.
   */
  override val descriptor by lazy { SerialDescriptor("Security", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Security =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Security) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestSecuritySurrogate.fromModel(value))
  }
}
