/*
 * Adapts the surrogate serializer to FamilyMemberHistory.Condition.Onset: each encode first builds
 * a surrogate with fromModel, and each decode lets the surrogate serializer read the input and
 * then converts the result with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.surrogates.FamilyMemberHistoryConditionOnsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object FamilyMemberHistoryConditionOnsetSerializer : KSerializer<FamilyMemberHistory.Condition.Onset> {

  internal val surrogateSerializer by lazy { FamilyMemberHistoryConditionOnsetSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Onset",
      original = surrogateSerializer.descriptor)
  }
  /**
   * Uses whatever decoder it is given; unlike ExtensionSerializer, it does no JSON-only check and
   * no unflattening.
   */
  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Condition.Onset = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Condition.Onset) = surrogateSerializer.serialize(encoder, FamilyMemberHistoryConditionOnsetSurrogate.fromModel(value))
}
