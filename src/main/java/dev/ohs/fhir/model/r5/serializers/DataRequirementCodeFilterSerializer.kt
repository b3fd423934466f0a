/*
 * Converts DataRequirement.CodeFilter through DataRequirementCodeFilterSurrogate. fromModel and
 * toModel handle the model side, and the surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.surrogates.DataRequirementCodeFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementCodeFilterSerializer : KSerializer<DataRequirement.CodeFilter> {
  internal val surrogateSerializer by lazy { DataRequirementCodeFilterSurrogate.serializer() }

  /**
   * Uses the short serial name CodeFilter; elements and their order are those of the surrogate
   * descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("CodeFilter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DataRequirement.CodeFilter =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.CodeFilter) {
    surrogateSerializer.serialize(encoder, DataRequirementCodeFilterSurrogate.fromModel(value))
  }
}
