/*
 * Serializes MedicationStatement.Effective by converting it to
 * MedicationStatementEffectiveSurrogate with fromModel and back with toModel. The surrogate
 * serializer does the actual encoding, and there is no JSON-specific reshaping.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationStatement
import dev.ohs.fhir.model.r5.surrogates.MedicationStatementEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationStatementEffectiveSerializer :
  KSerializer<MedicationStatement.Effective> {
  internal val surrogateSerializer by lazy {
    MedicationStatementEffectiveSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): MedicationStatement.Effective {
    return surrogateSerializer.deserialize(decoder = decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationStatement.Effective) {
    val surrogateClass = MedicationStatementEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogateClass)
  }

  /**
   * The descriptor keeps the surrogate's structure but reports the serial name Effective. Because
   * it is lazy, first access also builds the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Effective", surrogateSerializer.descriptor)
  }
}
