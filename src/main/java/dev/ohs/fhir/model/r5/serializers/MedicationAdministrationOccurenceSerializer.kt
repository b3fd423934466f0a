/*
 * Serializes MedicationAdministration.Occurence in any format through
 * MedicationAdministrationOccurenceSurrogate. The "occurence" key is reshaped for JSON by
 * MedicationAdministrationSerializer on the parent object, not here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.surrogates.MedicationAdministrationOccurenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationOccurenceSerializer : KSerializer<MedicationAdministration.Occurence> {
  internal val surrogateSerializer by lazy { MedicationAdministrationOccurenceSurrogate.serializer() }

  /**
   * Surrogate structure under the serial name "Occurence".
   */
  override val descriptor by lazy { SerialDescriptor("Occurence", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the decoder's current position and rebuilds the model with toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationAdministration.Occurence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Occurence) {
    surrogateSerializer.serialize(encoder, MedicationAdministrationOccurenceSurrogate.fromModel(value))
  }
}
