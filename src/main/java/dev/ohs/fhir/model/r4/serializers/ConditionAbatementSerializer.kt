/*
 * Serializes Condition.Abatement through ConditionAbatementSurrogate: decoding reads the surrogate
 * and calls toModel, while encoding builds a surrogate with fromModel and writes it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.surrogates.ConditionAbatementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionAbatementSerializer : KSerializer<Condition.Abatement> {
  internal val surrogateSerializer: KSerializer<ConditionAbatementSurrogate> by lazy {
    ConditionAbatementSurrogate.serializer()
  }

  /**
   * Keeps the surrogate descriptor's element structure but exposes it under the serial name
   * "Abatement" instead of the surrogate's own name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Abatement", surrogateSerializer.descriptor)
  }

  /**
   * There is no JSON check here, so the surrogate serializer reads from whatever format the
   * decoder belongs to.
   */
  override fun deserialize(decoder: Decoder): Condition.Abatement {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Condition.Abatement) {
    val surrogate = ConditionAbatementSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
