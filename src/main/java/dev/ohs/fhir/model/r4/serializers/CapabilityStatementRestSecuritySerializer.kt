/*
 * Converts CapabilityStatement.Rest.Security through CapabilityStatementRestSecuritySurrogate in
 * both directions, leaving field handling to that surrogate's serializer. Nothing here depends on
 * the JSON format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementRestSecuritySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestSecuritySerializer : KSerializer<CapabilityStatement.Rest.Security> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestSecuritySurrogate> by lazy {
    CapabilityStatementRestSecuritySurrogate.serializer()
  }

  /**
   * Carries the surrogate's element structure under the serial name "Security".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Security", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Security {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Security) {
    val surrogate = CapabilityStatementRestSecuritySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
