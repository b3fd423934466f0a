/*
 * Serializes AdverseEvent.SuspectEntity.Causality by passing it through a generated surrogate
 * serializer: fromModel builds the surrogate to encode, and toModel rebuilds the model from a
 * decoded surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventSuspectEntityCausalitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSuspectEntityCausalitySerializer : KSerializer<AdverseEvent.SuspectEntity.Causality> {
  /**
   * Lazily created, so the surrogate serializer only exists after the first call that needs it.
   */
  internal val surrogateSerializer by lazy { AdverseEventSuspectEntityCausalitySurrogate.serializer() }

  /**
   * Gives the surrogate's descriptor the name "Causality".
   */
  override val descriptor by lazy { SerialDescriptor("Causality", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.SuspectEntity.Causality =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.SuspectEntity.Causality) {
    surrogateSerializer.serialize(encoder, AdverseEventSuspectEntityCausalitySurrogate.fromModel(value))
  }
}
