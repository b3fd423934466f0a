/*
 * Converts CarePlan through CarePlanSurrogate in both directions, with fromModel before encoding
 * and toModel after decoding. No key filtering or format check is made.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CarePlan
import dev.ohs.fhir.model.r4.surrogates.CarePlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CarePlanSerializer : KSerializer<CarePlan> {
  internal val surrogateSerializer: KSerializer<CarePlanSurrogate> by lazy {
    CarePlanSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CarePlan", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CarePlan {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is complete before writing starts, so a failing fromModel writes nothing.
   */
  override fun serialize(encoder: Encoder, value: CarePlan) {
    val surrogate = CarePlanSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
