/*
 * Wraps DataRequirement.DateFilter.Value in DataRequirementDateFilterValueSurrogate for
 * serialization and unwraps it on read; all encoding and decoding is done by the surrogate's
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.surrogates.DataRequirementDateFilterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementDateFilterValueSerializer : KSerializer<DataRequirement.DateFilter.Value> {
  internal val surrogateSerializer: KSerializer<DataRequirementDateFilterValueSurrogate> by lazy { DataRequirementDateFilterValueSurrogate.serializer() }

  /**
   * Descriptor named Value over the surrogate's layout, created on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * There is no format check; the decoder is used as given.
   */
  override fun deserialize(decoder: Decoder): DataRequirement.DateFilter.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.DateFilter.Value) {
    // The fromModel conversion happens before encoding.
    surrogateSerializer.serialize(encoder, DataRequirementDateFilterValueSurrogate.fromModel(value))
  }
}
