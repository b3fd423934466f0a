/*
 * Serializes CapabilityStatement.Implementation through
 * CapabilityStatementImplementationSurrogate. The model is mapped with fromModel before writing,
 * and toModel maps it back after reading. All field handling lives in the surrogate's serializer,
 * and any format is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementImplementationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementImplementationSerializer : KSerializer<CapabilityStatement.Implementation> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementImplementationSurrogate> by lazy {
    CapabilityStatementImplementationSurrogate.serializer()
  }

  /**
   * Built lazily because it reads surrogateSerializer, which is itself lazy.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Implementation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Implementation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Implementation) {
    val surrogate = CapabilityStatementImplementationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
