/*
 * Delegates MedicationAdministration.Performer to MedicationAdministrationPerformerSurrogate.
 * serialize converts with fromModel and then writes, and deserialize reads and then converts with
 * toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.surrogates.MedicationAdministrationPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationPerformerSerializer : KSerializer<MedicationAdministration.Performer> {
  internal val surrogateSerializer: KSerializer<MedicationAdministrationPerformerSurrogate> by lazy { MedicationAdministrationPerformerSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-specific step, so any format the decoder supports reads the surrogate's
   * fields as declared.
   */
  override fun deserialize(decoder: Decoder): MedicationAdministration.Performer = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Performer) {
    surrogateSerializer.serialize(encoder, MedicationAdministrationPerformerSurrogate.fromModel(value))
  }
}
