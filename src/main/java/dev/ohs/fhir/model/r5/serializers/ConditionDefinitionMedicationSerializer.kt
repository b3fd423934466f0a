/*
 * Serializes ConditionDefinition.Medication by converting to and from
 * ConditionDefinitionMedicationSurrogate; that surrogate's generated serializer does the reading
 * and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.surrogates.ConditionDefinitionMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionDefinitionMedicationSerializer : KSerializer<ConditionDefinition.Medication> {
  /**
   * Obtained on first use through lazy, which by default synchronizes that first initialization.
   */
  internal val surrogateSerializer by lazy { ConditionDefinitionMedicationSurrogate.serializer() }

  /**
   * Named Medication and laid out as the surrogate, with no JSON-specific handling in this object.
   */
  override val descriptor by lazy { SerialDescriptor("Medication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConditionDefinition.Medication =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConditionDefinition.Medication) {
    surrogateSerializer.serialize(encoder, ConditionDefinitionMedicationSurrogate.fromModel(value))
  }
}
