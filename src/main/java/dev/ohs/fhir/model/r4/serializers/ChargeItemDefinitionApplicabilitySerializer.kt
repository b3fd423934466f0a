/*
 * Converts ChargeItemDefinition.Applicability to and from a serialized form through
 * ChargeItemDefinitionApplicabilitySurrogate. serialize maps the model with fromModel and passes
 * the surrogate to the surrogate's own serializer. deserialize runs the same two steps in reverse
 * and ends in toModel. No step is JSON-specific, so any Encoder or Decoder is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.surrogates.ChargeItemDefinitionApplicabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionApplicabilitySerializer : KSerializer<ChargeItemDefinition.Applicability> {
  internal val surrogateSerializer: KSerializer<ChargeItemDefinitionApplicabilitySurrogate> by lazy {
    ChargeItemDefinitionApplicabilitySurrogate.serializer()
  }

  /**
   * Reuses the surrogate's descriptor under the serial name "Applicability", so formats see the
   * surrogate's element layout under the model's short name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Applicability", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ChargeItemDefinition.Applicability {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition.Applicability) {
    val surrogate = ChargeItemDefinitionApplicabilitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
