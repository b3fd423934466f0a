/*
 * Reads and writes AdverseEvent.SuspectEntity.Instance in any format by delegating to a generated
 * surrogate serializer, converting with fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventSuspectEntityInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSuspectEntityInstanceSerializer : KSerializer<AdverseEvent.SuspectEntity.Instance> {
  /**
   * Built lazily on first use.
   */
  internal val surrogateSerializer by lazy { AdverseEventSuspectEntityInstanceSurrogate.serializer() }

  /**
   * Serial name "Instance" over the surrogate's elements; reading it also creates
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Instance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.SuspectEntity.Instance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.SuspectEntity.Instance) {
    surrogateSerializer.serialize(encoder, AdverseEventSuspectEntityInstanceSurrogate.fromModel(value))
  }
}
