/*
 * Turns SupplyRequest.Parameter.Value into SupplyRequestParameterValueSurrogate for writing, and
 * back for reading. The format work is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SupplyRequest
import dev.ohs.fhir.model.r4b.surrogates.SupplyRequestParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyRequestParameterValueSerializer : KSerializer<SupplyRequest.Parameter.Value> {
  internal val surrogateSerializer: KSerializer<SupplyRequestParameterValueSurrogate> by lazy { SupplyRequestParameterValueSurrogate.serializer() }

  /**
   * The serial name is Value, which the Task input and output value serializers also use, with the
   * surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SupplyRequest.Parameter.Value = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The surrogate is built before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: SupplyRequest.Parameter.Value) {
    surrogateSerializer.serialize(encoder, SupplyRequestParameterValueSurrogate.fromModel(value))
  }
}
