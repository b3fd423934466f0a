/*
 * Converts Observation.Component.Value through ObservationComponentValueSurrogate in any format.
 * ObservationComponentSerializer lists "value" as the property FhirJsonTransformer reworks around
 * its own surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.surrogates.ObservationComponentValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationComponentValueSerializer : KSerializer<Observation.Component.Value> {
  internal val surrogateSerializer by lazy { ObservationComponentValueSurrogate.serializer() }

  /**
   * The surrogate's descriptor renamed "Value", the same name
   * NutritionProductCharacteristicValueSerializer uses.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.Component.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.Component.Value) {
    surrogateSerializer.serialize(encoder, ObservationComponentValueSurrogate.fromModel(value))
  }
}
