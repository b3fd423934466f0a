/*
 * Serializes MedicationStatement.Medication by mapping it to and from
 * MedicationStatementMedicationSurrogate and delegating every read and write to the surrogate's
 * generated serializer. It works with any encoder or decoder because it does no JSON-specific
 * reshaping.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationStatement
import dev.ohs.fhir.model.r4.surrogates.MedicationStatementMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MedicationStatementMedicationSerializer :
  KSerializer<MedicationStatement.Medication> {
  internal val surrogateSerializer by lazy {
    MedicationStatementMedicationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name "Medication" is the same one MedicationSerializer uses, but the structure
    // here comes from the statement's surrogate.
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationStatement.Medication {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationStatement.Medication) {
    surrogateSerializer.serialize(
      encoder,
      MedicationStatementMedicationSurrogate.fromModel(value),
    )
  }
}
