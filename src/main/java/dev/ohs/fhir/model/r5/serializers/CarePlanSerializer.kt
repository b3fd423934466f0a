/*
 * Serializes a CarePlan through its surrogate with no JSON-specific reshaping, so the surrogate's
 * generated serializer sees the data exactly as the decoder provides it and the encoder receives
 * exactly what it writes.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CarePlan
import dev.ohs.fhir.model.r5.surrogates.CarePlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CarePlanSerializer : KSerializer<CarePlan> {
  internal val surrogateSerializer by lazy { CarePlanSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("CarePlan", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CarePlan =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CarePlan) {
    surrogateSerializer.serialize(encoder, CarePlanSurrogate.fromModel(value))
  }
}
