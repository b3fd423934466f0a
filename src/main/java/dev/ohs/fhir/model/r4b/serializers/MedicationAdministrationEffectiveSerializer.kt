/*
 * Serializes MedicationAdministration.Effective through
 * MedicationAdministrationEffectiveSurrogate. Writing converts with fromModel and reading converts
 * with toModel, while the surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.surrogates.MedicationAdministrationEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationEffectiveSerializer : KSerializer<MedicationAdministration.Effective> {
  internal val surrogateSerializer: KSerializer<MedicationAdministrationEffectiveSurrogate> by lazy { MedicationAdministrationEffectiveSurrogate.serializer() }

  /**
   * The surrogate's descriptor is reused under the serial name "Effective".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Effective", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Effective = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Effective) {
    // fromModel runs before any output, so a failing conversion writes nothing.
    surrogateSerializer.serialize(encoder, MedicationAdministrationEffectiveSurrogate.fromModel(value))
  }
}
