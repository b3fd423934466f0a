/*
 * Converts MedicationAdministration.Medication to and from any serialization format through
 * MedicationAdministrationMedicationSurrogate, applying toModel after decoding and fromModel
 * before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.surrogates.MedicationAdministrationMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationMedicationSerializer : KSerializer<MedicationAdministration.Medication> {
  internal val surrogateSerializer: KSerializer<MedicationAdministrationMedicationSurrogate> by lazy {
    MedicationAdministrationMedicationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Built lazily on first access. The serial name "Medication" is also used by
    // MedicationDispenseMedicationSerializer's descriptor, so only the element layouts, which come
    // from different surrogates, differ between the two.
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Medication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Medication) {
    val surrogate = MedicationAdministrationMedicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
