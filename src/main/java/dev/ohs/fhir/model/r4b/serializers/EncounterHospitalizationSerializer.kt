/*
 * Round-trips Encounter.Hospitalization through EncounterHospitalizationSurrogate: reading decodes
 * the surrogate and calls toModel, writing calls fromModel and encodes the result.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.surrogates.EncounterHospitalizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterHospitalizationSerializer : KSerializer<Encounter.Hospitalization> {
  internal val surrogateSerializer: KSerializer<EncounterHospitalizationSurrogate> by lazy { EncounterHospitalizationSurrogate.serializer() }

  /**
   * The surrogate descriptor under the name "Hospitalization"; reading it first also triggers
   * creation of the lazy surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Hospitalization", surrogateSerializer.descriptor) }

  /**
   * No format checks are made here, so any decoder the surrogate supports can be used.
   */
  override fun deserialize(decoder: Decoder): Encounter.Hospitalization = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Hospitalization) {
    surrogateSerializer.serialize(encoder, EncounterHospitalizationSurrogate.fromModel(value))
  }
}
