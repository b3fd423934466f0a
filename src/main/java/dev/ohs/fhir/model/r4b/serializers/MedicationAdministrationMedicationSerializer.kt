/*
 * Converts MedicationAdministration.Medication through
 * MedicationAdministrationMedicationSurrogate. The surrogate's generated serializer reads and
 * writes it in any format, and toModel and fromModel map between the surrogate and the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.surrogates.MedicationAdministrationMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationMedicationSerializer : KSerializer<MedicationAdministration.Medication> {
  /**
   * The lazy delegate defers the lookup of the surrogate's serializer until first use.
   */
  internal val surrogateSerializer: KSerializer<MedicationAdministrationMedicationSurrogate> by lazy { MedicationAdministrationMedicationSurrogate.serializer() }

  /**
   * The serial name is "Medication", with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Medication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Medication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Medication) {
    surrogateSerializer.serialize(encoder, MedicationAdministrationMedicationSurrogate.fromModel(value))
  }
}
