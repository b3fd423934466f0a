/*
 * Serializes DataRequirement.Sort through DataRequirementSortSurrogate, converting with fromModel
 * on write and toModel on read while the surrogate serializer handles the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.surrogates.DataRequirementSortSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementSortSerializer : KSerializer<DataRequirement.Sort> {
  internal val surrogateSerializer: KSerializer<DataRequirementSortSurrogate> by lazy { DataRequirementSortSurrogate.serializer() }

  /**
   * Named Sort, with the same elements as the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Sort", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, not only JSON.
   */
  override fun deserialize(decoder: Decoder): DataRequirement.Sort = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.Sort) {
    // The model is converted before encoding starts.
    surrogateSerializer.serialize(encoder, DataRequirementSortSurrogate.fromModel(value))
  }
}
