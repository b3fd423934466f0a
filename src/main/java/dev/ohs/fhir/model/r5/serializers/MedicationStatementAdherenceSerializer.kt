/*
 * Serializes MedicationStatement.Adherence by converting it to
 * MedicationStatementAdherenceSurrogate with fromModel and back with toModel. The surrogate
 * serializer does the actual encoding, and there is no JSON-specific reshaping.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationStatement
import dev.ohs.fhir.model.r5.surrogates.MedicationStatementAdherenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationStatementAdherenceSerializer :
  KSerializer<MedicationStatement.Adherence> {
  internal val surrogateSerializer by lazy {
    MedicationStatementAdherenceSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): MedicationStatement.Adherence {
    return surrogateSerializer.deserialize(decoder = decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationStatement.Adherence) {
    val surrogateClass = MedicationStatementAdherenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogateClass)
  }

  /**
   * The descriptor keeps the surrogate's structure but reports the serial name Adherence. Because
   * it is lazy, first access also builds the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Adherence", surrogateSerializer.descriptor)
  }
}
