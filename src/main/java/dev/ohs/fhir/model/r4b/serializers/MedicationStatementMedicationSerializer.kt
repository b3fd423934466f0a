/*
 * Maps MedicationStatement.Medication to and from a surrogate, and the surrogate's generated
 * serializer does the reading and writing. toModel is applied after decoding and fromModel before
 * encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationStatement
import dev.ohs.fhir.model.r4b.surrogates.MedicationStatementMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for the FHIR `MedicationStatement.medication` choice type.
 */
object MedicationStatementMedicationSerializer : KSerializer<MedicationStatement.Medication> {

  internal val surrogateSerializer: KSerializer<MedicationStatementMedicationSurrogate> by lazy {
    MedicationStatementMedicationSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout but reports the serial name Medication; because it is
   * lazy, the first access also creates the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationStatement.Medication {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * The value is turned into a surrogate before anything is written, so a failure in fromModel
   * leaves the encoder untouched.
   */
  override fun serialize(encoder: Encoder, value: MedicationStatement.Medication) {
    surrogateSerializer.serialize(encoder, MedicationStatementMedicationSurrogate.fromModel(value))
  }
}
