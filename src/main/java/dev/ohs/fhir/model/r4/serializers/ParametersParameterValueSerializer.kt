/*
 * Maps Parameters.Parameter.Value to and from a generated surrogate. The surrogate's serializer
 * does all reading and writing, so the encoded form is exactly the surrogate's.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Parameters
import dev.ohs.fhir.model.r4.surrogates.ParametersParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParametersParameterValueSerializer : KSerializer<Parameters.Parameter.Value> {
  internal val surrogateSerializer: KSerializer<ParametersParameterValueSurrogate> by lazy {
    ParametersParameterValueSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's structure under the serial name "Value"; reading it builds
   * surrogateSerializer first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  /**
   * No format check here, so any decoder the surrogate serializer accepts works.
   */
  override fun deserialize(decoder: Decoder): Parameters.Parameter.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Parameters.Parameter.Value) {
    val surrogate = ParametersParameterValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
