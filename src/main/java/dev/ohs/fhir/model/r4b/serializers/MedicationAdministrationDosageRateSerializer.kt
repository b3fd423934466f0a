/*
 * Delegates MedicationAdministration.Dosage.Rate to MedicationAdministrationDosageRateSurrogate's
 * generated serializer. The value is converted with fromModel when writing and with toModel when
 * reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.surrogates.MedicationAdministrationDosageRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationDosageRateSerializer : KSerializer<MedicationAdministration.Dosage.Rate> {
  /**
   * Fetched lazily, so the surrogate's serializer is resolved the first time this object
   * serializes, deserializes or exposes its descriptor.
   */
  internal val surrogateSerializer: KSerializer<MedicationAdministrationDosageRateSurrogate> by lazy { MedicationAdministrationDosageRateSurrogate.serializer() }

  /**
   * Serial name "Rate".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Rate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Dosage.Rate = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Dosage.Rate) {
    surrogateSerializer.serialize(encoder, MedicationAdministrationDosageRateSurrogate.fromModel(value))
  }
}
