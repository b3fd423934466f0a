/*
 * Maps Condition.Evidence onto ConditionEvidenceSurrogate for kotlinx serialization, so the wire
 * shape is whatever the surrogate's generated serializer defines.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.surrogates.ConditionEvidenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionEvidenceSerializer : KSerializer<Condition.Evidence> {
  internal val surrogateSerializer: KSerializer<ConditionEvidenceSurrogate> by lazy {
    ConditionEvidenceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Evidence", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is turned into the model only after decoding finishes, so a decode failure
   * throws before toModel is called and no model is built.
   */
  override fun deserialize(decoder: Decoder): Condition.Evidence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Condition.Evidence) {
    val surrogate = ConditionEvidenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
