/*
 * Converts DataRequirement.DateFilter.Value through DataRequirementDateFilterValueSurrogate, with
 * fromModel and toModel on either side of the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.surrogates.DataRequirementDateFilterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementDateFilterValueSerializer : KSerializer<DataRequirement.DateFilter.Value> {
  internal val surrogateSerializer by lazy { DataRequirementDateFilterValueSurrogate.serializer() }

  /**
   * The serial name is Value; its elements come from the surrogate descriptor, which is resolved
   * on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DataRequirement.DateFilter.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.DateFilter.Value) {
    surrogateSerializer.serialize(encoder, DataRequirementDateFilterValueSurrogate.fromModel(value))
  }
}
