/*
 * Converts MedicationDispense.Medication to and from any serialization format through
 * MedicationDispenseMedicationSurrogate, mapping with toModel and fromModel around the surrogate
 * serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.surrogates.MedicationDispenseMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispenseMedicationSerializer : KSerializer<MedicationDispense.Medication> {
  internal val surrogateSerializer: KSerializer<MedicationDispenseMedicationSurrogate> by lazy {
    MedicationDispenseMedicationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Built lazily on first access. It reports the serial name "Medication", the same name
    // MedicationAdministrationMedicationSerializer uses, while its elements come from this
    // surrogate's descriptor.
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationDispense.Medication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationDispense.Medication) {
    val surrogate = MedicationDispenseMedicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
