/*
 * Converts DataRequirement.Sort through DataRequirementSortSurrogate and lets the surrogate's
 * generated serializer do all encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.surrogates.DataRequirementSortSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementSortSerializer : KSerializer<DataRequirement.Sort> {
  internal val surrogateSerializer by lazy { DataRequirementSortSurrogate.serializer() }

  /**
   * Serial name Sort over the surrogate's elements, built lazily because it reads
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Sort", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DataRequirement.Sort =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.Sort) {
    surrogateSerializer.serialize(encoder, DataRequirementSortSurrogate.fromModel(value))
  }
}
