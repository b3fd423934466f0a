/*
 * Serializes DataRequirement.CodeFilter through DataRequirementCodeFilterSurrogate, which carries
 * the generated serializer. Output converts with fromModel and writes the surrogate; input reads
 * the surrogate and converts with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.surrogates.DataRequirementCodeFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementCodeFilterSerializer : KSerializer<DataRequirement.CodeFilter> {
  internal val surrogateSerializer: KSerializer<DataRequirementCodeFilterSurrogate> by lazy {
    DataRequirementCodeFilterSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Lazily wraps the surrogate's descriptor under the name CodeFilter, so it is created only
    // when first requested and then reused.
    SerialDescriptor("CodeFilter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DataRequirement.CodeFilter {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DataRequirement.CodeFilter) {
    val surrogate = DataRequirementCodeFilterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
