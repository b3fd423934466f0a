/*
 * Converts DataRequirement.ValueFilter.Value through DataRequirementValueFilterValueSurrogate.
 * fromModel and toModel handle the model conversion, and the surrogate's generated serializer
 * handles the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.surrogates.DataRequirementValueFilterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementValueFilterValueSerializer : KSerializer<DataRequirement.ValueFilter.Value> {
  internal val surrogateSerializer by lazy { DataRequirementValueFilterValueSurrogate.serializer() }

  /**
   * The descriptor name Value wraps the surrogate's elements and is built on first read.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DataRequirement.ValueFilter.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.ValueFilter.Value) {
    surrogateSerializer.serialize(encoder, DataRequirementValueFilterValueSurrogate.fromModel(value))
  }
}
