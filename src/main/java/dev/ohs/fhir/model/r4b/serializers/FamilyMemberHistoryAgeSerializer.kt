/*
 * Serializes FamilyMemberHistory.Age through a surrogate: writing converts the model with
 * fromModel and hands it to the surrogate's generated serializer, and reading reverses this via
 * toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.surrogates.FamilyMemberHistoryAgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object FamilyMemberHistoryAgeSerializer : KSerializer<FamilyMemberHistory.Age> {

  internal val surrogateSerializer by lazy { FamilyMemberHistoryAgeSurrogate.serializer() }

  /**
   * Has the same structure as the surrogate's descriptor but is renamed to Age; first access
   * builds the lazy surrogate serializer.
   */
  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Age",
      original = surrogateSerializer.descriptor)
  }
  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Age = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Age) = surrogateSerializer.serialize(encoder, FamilyMemberHistoryAgeSurrogate.fromModel(value))
}
