/*
 * Serializes MedicationDispense.Substitution by converting it into
 * MedicationDispenseSubstitutionSurrogate with fromModel and back with toModel, leaving field
 * handling to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationDispense
import dev.ohs.fhir.model.r4b.surrogates.MedicationDispenseSubstitutionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispenseSubstitutionSerializer : KSerializer<MedicationDispense.Substitution> {
  internal val surrogateSerializer: KSerializer<MedicationDispenseSubstitutionSurrogate> by lazy { MedicationDispenseSubstitutionSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name "Substitution", so formats see the
   * surrogate's element layout; lazy defers the lookup until first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Substitution", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationDispense.Substitution = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationDispense.Substitution) {
    surrogateSerializer.serialize(encoder, MedicationDispenseSubstitutionSurrogate.fromModel(value))
  }
}
