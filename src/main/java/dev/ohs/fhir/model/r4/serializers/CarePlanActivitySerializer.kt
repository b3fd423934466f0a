/*
 * Serializes CarePlan.Activity by converting it to and from CarePlanActivitySurrogate, with the
 * surrogate's serializer handling every field. It accepts any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CarePlan
import dev.ohs.fhir.model.r4.surrogates.CarePlanActivitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CarePlanActivitySerializer : KSerializer<CarePlan.Activity> {
  internal val surrogateSerializer: KSerializer<CarePlanActivitySurrogate> by lazy {
    CarePlanActivitySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Activity", surrogateSerializer.descriptor)
  }

  /**
   * Reads through the given decoder, so nested values keep the caller's format.
   */
  override fun deserialize(decoder: Decoder): CarePlan.Activity {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CarePlan.Activity) {
    val surrogate = CarePlanActivitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
