/*
 * Serializes MedicationAdministration.Dosage.Rate through
 * MedicationAdministrationDosageRateSurrogate. JSON reshaping of the "rate" key is done by
 * MedicationAdministrationDosageSerializer on the enclosing Dosage object, not here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.surrogates.MedicationAdministrationDosageRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationDosageRateSerializer : KSerializer<MedicationAdministration.Dosage.Rate> {
  internal val surrogateSerializer by lazy { MedicationAdministrationDosageRateSurrogate.serializer() }

  /**
   * Surrogate's structure under the serial name "Rate".
   */
  override val descriptor by lazy { SerialDescriptor("Rate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Dosage.Rate =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs as an argument before anything is written, so a failed conversion leaves the
   * encoder untouched.
   */
  override fun serialize(encoder: Encoder, value: MedicationAdministration.Dosage.Rate) {
    surrogateSerializer.serialize(encoder, MedicationAdministrationDosageRateSurrogate.fromModel(value))
  }
}
