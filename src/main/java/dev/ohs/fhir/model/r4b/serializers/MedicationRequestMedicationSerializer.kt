/*
 * Serializes MedicationRequest.Medication through MedicationRequestMedicationSurrogate, whose
 * generated serializer reads and writes the fields while this object only converts between the two
 * types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.surrogates.MedicationRequestMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationRequestMedicationSerializer : KSerializer<MedicationRequest.Medication> {
  internal val surrogateSerializer: KSerializer<MedicationRequestMedicationSurrogate> by lazy { MedicationRequestMedicationSurrogate.serializer() }

  /**
   * Reports the name Medication over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Medication", surrogateSerializer.descriptor) }

  /**
   * Decodes with the caller's decoder, then converts via toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationRequest.Medication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationRequest.Medication) {
    // The surrogate produced by fromModel is what gets encoded.
    surrogateSerializer.serialize(encoder, MedicationRequestMedicationSurrogate.fromModel(value))
  }
}
