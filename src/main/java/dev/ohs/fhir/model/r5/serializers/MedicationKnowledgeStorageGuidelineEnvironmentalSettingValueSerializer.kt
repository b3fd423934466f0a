/*
 * Serializes EnvironmentalSetting.Value by delegating to its surrogate serializer, with fromModel
 * before encoding and toModel after decoding. It has no JSON-only restriction.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSerializer : KSerializer<MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value> {
  /**
   * Created on first access and shared after that. descriptor depends on it, so reading descriptor
   * creates it.
   */
  internal val surrogateSerializer by lazy { MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSurrogate.serializer() }

  /**
   * Uses the serial name Value with the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decoding errors from the surrogate serializer propagate to the caller.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSurrogate.fromModel(value))
  }
}
