/*
 * Converts Parameters.Parameter.Value to and from its serialized form by handing the work to the
 * generated surrogate serializer, converting with fromModel on write and toModel on read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Parameters
import dev.ohs.fhir.model.r4b.surrogates.ParametersParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParametersParameterValueSerializer : KSerializer<Parameters.Parameter.Value> {
  /**
   * Built on first access rather than when the object loads; the default lazy delegate
   * synchronizes that first build.
   */
  internal val surrogateSerializer: KSerializer<ParametersParameterValueSurrogate> by lazy { ParametersParameterValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Parameters.Parameter.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Parameters.Parameter.Value) {
    surrogateSerializer.serialize(encoder, ParametersParameterValueSurrogate.fromModel(value))
  }
}
