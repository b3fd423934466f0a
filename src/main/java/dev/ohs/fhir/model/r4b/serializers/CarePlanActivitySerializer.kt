/*
 * Serializes CarePlan.Activity by converting it to CarePlanActivitySurrogate and back, leaving all
 * field handling to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CarePlan
import dev.ohs.fhir.model.r4b.surrogates.CarePlanActivitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CarePlanActivitySerializer : KSerializer<CarePlan.Activity> {
  internal val surrogateSerializer: KSerializer<CarePlanActivitySurrogate> by lazy { CarePlanActivitySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Activity", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder. The surrogate is decoded in full first, and toModel then builds the
   * Activity from it.
   */
  override fun deserialize(decoder: Decoder): CarePlan.Activity = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CarePlan.Activity) {
    surrogateSerializer.serialize(encoder, CarePlanActivitySurrogate.fromModel(value))
  }
}
