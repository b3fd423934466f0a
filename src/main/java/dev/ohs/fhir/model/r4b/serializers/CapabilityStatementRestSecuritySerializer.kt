/*
 * Serializes CapabilityStatement.Rest.Security by way of CapabilityStatementRestSecuritySurrogate.
 * The surrogate serializer handles the format, and this object only maps between surrogate and
 * model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementRestSecuritySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestSecuritySerializer : KSerializer<CapabilityStatement.Rest.Security> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestSecuritySurrogate> by lazy { CapabilityStatementRestSecuritySurrogate.serializer() }

  /**
   * Renames the surrogate's layout to "Security". It is created lazily along with
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Security", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Security = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Security) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestSecuritySurrogate.fromModel(value))
  }
}
