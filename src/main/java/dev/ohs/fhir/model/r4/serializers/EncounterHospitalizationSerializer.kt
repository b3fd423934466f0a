/*
 * Serializes Encounter.Hospitalization, holding nothing of its own beyond two lazily built values
 * and passing each value through EncounterHospitalizationSurrogate in both directions.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.surrogates.EncounterHospitalizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterHospitalizationSerializer : KSerializer<Encounter.Hospitalization> {
  internal val surrogateSerializer: KSerializer<EncounterHospitalizationSurrogate> by lazy {
    EncounterHospitalizationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Hospitalization", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Encounter.Hospitalization {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Mirrors deserialize in reverse order: fromModel builds a surrogate from the model first, then
   * the generated surrogate serializer writes it to whatever format the encoder belongs to.
   */
  override fun serialize(encoder: Encoder, value: Encounter.Hospitalization) {
    val surrogate = EncounterHospitalizationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
