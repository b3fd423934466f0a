/*
 * Converts CarePlan.Activity to and from serialized form by going through its surrogate in both
 * directions.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CarePlan
import dev.ohs.fhir.model.r5.surrogates.CarePlanActivitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CarePlanActivitySerializer : KSerializer<CarePlan.Activity> {
  internal val surrogateSerializer by lazy { CarePlanActivitySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Activity", surrogateSerializer.descriptor) }

  /**
   * Reads a complete surrogate first, then toModel builds the model from it.
   */
  override fun deserialize(decoder: Decoder): CarePlan.Activity =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CarePlan.Activity) {
    surrogateSerializer.serialize(encoder, CarePlanActivitySurrogate.fromModel(value))
  }
}
