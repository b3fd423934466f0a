/*
 * Serializes CapabilityStatement via CapabilityStatementSurrogate, with fromModel on the way out
 * and toModel on the way in. Unlike BiologicallyDerivedProductManipulationSerializer, it removes
 * no "resourceType" key and accepts any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementSerializer : KSerializer<CapabilityStatement> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementSurrogate> by lazy {
    CapabilityStatementSurrogate.serializer()
  }

  /**
   * Exposes the surrogate's structure under the serial name "CapabilityStatement".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CapabilityStatement", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CapabilityStatement {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement) {
    val surrogate = CapabilityStatementSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
