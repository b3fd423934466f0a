/*
 * Converts DataRequirement.CodeFilter to DataRequirementCodeFilterSurrogate and back around calls
 * to the surrogate's generated serializer, adding no logic of its own beyond the conversion.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.surrogates.DataRequirementCodeFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementCodeFilterSerializer : KSerializer<DataRequirement.CodeFilter> {
  /**
   * Held lazily; the first use creates it, and later uses reuse it.
   */
  internal val surrogateSerializer: KSerializer<DataRequirementCodeFilterSurrogate> by lazy { DataRequirementCodeFilterSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CodeFilter", surrogateSerializer.descriptor) }

  /**
   * The decoder may be of any format.
   */
  override fun deserialize(decoder: Decoder): DataRequirement.CodeFilter = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.CodeFilter) {
    // Conversion comes before writing.
    surrogateSerializer.serialize(encoder, DataRequirementCodeFilterSurrogate.fromModel(value))
  }
}
