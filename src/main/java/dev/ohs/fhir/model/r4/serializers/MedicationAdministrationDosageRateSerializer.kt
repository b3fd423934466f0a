/*
 * Converts MedicationAdministration.Dosage.Rate to and from any serialization format through
 * MedicationAdministrationDosageRateSurrogate, with toModel applied after decoding and fromModel
 * before encoding; the encoder and decoder are used as given.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.surrogates.MedicationAdministrationDosageRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationDosageRateSerializer : KSerializer<MedicationAdministration.Dosage.Rate> {
  internal val surrogateSerializer: KSerializer<MedicationAdministrationDosageRateSurrogate> by lazy {
    MedicationAdministrationDosageRateSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Rate", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Dosage.Rate {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Dosage.Rate) {
    // The model is mapped to a surrogate first, so any failure in fromModel is raised before
    // anything is written to the encoder.
    val surrogate = MedicationAdministrationDosageRateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
