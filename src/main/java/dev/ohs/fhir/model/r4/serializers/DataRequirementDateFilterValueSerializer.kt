/*
 * Serializes DataRequirement.DateFilter.Value by delegating to
 * DataRequirementDateFilterValueSurrogate. Writing runs fromModel and then the surrogate's
 * generated serializer; reading runs that serializer and then toModel. It works on the stream
 * directly, with no JSON check or key rewriting.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.surrogates.DataRequirementDateFilterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementDateFilterValueSerializer : KSerializer<DataRequirement.DateFilter.Value> {
  internal val surrogateSerializer: KSerializer<DataRequirementDateFilterValueSurrogate> by lazy {
    DataRequirementDateFilterValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor is the surrogate's under the serial name Value and is built only on first
    // access.
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DataRequirement.DateFilter.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DataRequirement.DateFilter.Value) {
    val surrogate = DataRequirementDateFilterValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
