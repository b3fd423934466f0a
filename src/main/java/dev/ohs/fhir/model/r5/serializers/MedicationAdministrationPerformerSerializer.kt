/*
 * Serializes MedicationAdministration.Performer by delegating to the generated
 * MedicationAdministrationPerformerSurrogate serializer, converting with fromModel before encoding
 * and toModel after decoding. The format is left to the caller's encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.surrogates.MedicationAdministrationPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationPerformerSerializer : KSerializer<MedicationAdministration.Performer> {
  /**
   * Created lazily on first access.
   */
  internal val surrogateSerializer by lazy { MedicationAdministrationPerformerSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name "Performer".
   */
  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Performer) {
    surrogateSerializer.serialize(encoder, MedicationAdministrationPerformerSurrogate.fromModel(value))
  }
}
