/*
 * Bridges FamilyMemberHistory.Condition.Onset and its surrogate. Decoding reads a surrogate and
 * maps it to the model with toModel, and encoding maps the model with fromModel before writing, so
 * both directions depend on those two conversions matching each other.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.surrogates.FamilyMemberHistoryConditionOnsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FamilyMemberHistoryConditionOnsetSerializer :
  KSerializer<FamilyMemberHistory.Condition.Onset> {
  /**
   * Built on first access rather than when the object is initialized.
   */
  internal val surrogateSerializer by lazy { FamilyMemberHistoryConditionOnsetSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Onset", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Condition.Onset {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Condition.Onset) {
    return surrogateSerializer.serialize(
      encoder,
      FamilyMemberHistoryConditionOnsetSurrogate.fromModel(value),
    )
  }
}
