/*
 * Serializes DataRequirement.Sort by converting to and from DataRequirementSortSurrogate. The
 * surrogate's generated serializer reads or writes it on the caller's decoder or encoder. No JSON
 * tree, format check or choice-property handling is involved.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.surrogates.DataRequirementSortSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementSortSerializer : KSerializer<DataRequirement.Sort> {
  internal val surrogateSerializer: KSerializer<DataRequirementSortSurrogate> by lazy {
    DataRequirementSortSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Sort", surrogateSerializer.descriptor)
  }

  /**
   * Decoding failures come from the surrogate serializer; toModel runs only on a fully decoded
   * surrogate.
   */
  override fun deserialize(decoder: Decoder): DataRequirement.Sort {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DataRequirement.Sort) {
    val surrogate = DataRequirementSortSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
