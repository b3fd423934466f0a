package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.surrogates.FamilyMemberHistoryAgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A custom serializer for the [dev.ohs.fhir.model.r5.FamilyMemberHistory.Age] data type that uses a
 * surrogate to handle the serialization and deserialization process.
 *
 * This serializer acts as a bridge between the [dev.ohs.fhir.model.r5.FamilyMemberHistory.Age] data
 * class and its corresponding surrogate class, [FamilyMemberHistoryAgeSurrogate], by delegating the
 * serialization and deserialization tasks to the surrogate serializer.
 *
 * @see Serializable
 */
internal object FamilyMemberHistoryAgeSerializer : KSerializer<FamilyMemberHistory.Age> {
  /**
   * Lazy, so the generated surrogate serializer is only looked up when first needed.
   */
  internal val surrogateSerializer by lazy { FamilyMemberHistoryAgeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Wraps the surrogate's descriptor under the name "Age", so the structure follows the
    // surrogate exactly.
    SerialDescriptor("Age", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Age {
    // Input must match the surrogate's fields; toModel() builds FamilyMemberHistory.Age
    // afterwards.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Age) {
    // Writing goes through fromModel(), so output has the surrogate's form.
    return surrogateSerializer.serialize(encoder, FamilyMemberHistoryAgeSurrogate.fromModel(value))
  }
}
