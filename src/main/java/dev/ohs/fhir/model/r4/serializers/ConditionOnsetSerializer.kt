/*
 * Serializer for Condition.Onset that hands all field handling to ConditionOnsetSurrogate and only
 * converts between surrogate and model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.surrogates.ConditionOnsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionOnsetSerializer : KSerializer<Condition.Onset> {
  internal val surrogateSerializer: KSerializer<ConditionOnsetSurrogate> by lazy {
    ConditionOnsetSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Onset", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Condition.Onset {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Conversion comes first: fromModel builds the surrogate, and then the surrogate serializer
   * writes it. Any encoder is accepted because no JSON check is made.
   */
  override fun serialize(encoder: Encoder, value: Condition.Onset) {
    val surrogate = ConditionOnsetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
