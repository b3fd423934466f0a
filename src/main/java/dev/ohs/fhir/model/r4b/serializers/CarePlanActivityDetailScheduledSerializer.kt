/*
 * Converts CarePlan.Activity.Detail.Scheduled to and from any encoder or decoder by passing it
 * through CarePlanActivityDetailScheduledSurrogate, whose own serializer handles the fields.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CarePlan
import dev.ohs.fhir.model.r4b.surrogates.CarePlanActivityDetailScheduledSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CarePlanActivityDetailScheduledSerializer : KSerializer<CarePlan.Activity.Detail.Scheduled> {
  internal val surrogateSerializer: KSerializer<CarePlanActivityDetailScheduledSurrogate> by lazy { CarePlanActivityDetailScheduledSurrogate.serializer() }

  /**
   * Exposes the surrogate's element layout under the name Scheduled. Because it is lazy, it is
   * built on first access, and building it also creates surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Scheduled", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CarePlan.Activity.Detail.Scheduled = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CarePlan.Activity.Detail.Scheduled) {
    surrogateSerializer.serialize(encoder, CarePlanActivityDetailScheduledSurrogate.fromModel(value))
  }
}
