/*
 * Maps Parameters.Parameter.Value to and from ParametersParameterValueSurrogate and passes the
 * encoder and decoder unchanged to its generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Parameters
import dev.ohs.fhir.model.r5.surrogates.ParametersParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParametersParameterValueSerializer : KSerializer<Parameters.Parameter.Value> {
  internal val surrogateSerializer by lazy { ParametersParameterValueSurrogate.serializer() }

  /**
   * Uses the serial name Value, shared with other value serializers in this package. The surrogate
   * descriptor supplies the fields.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Parameters.Parameter.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Parameters.Parameter.Value) {
    surrogateSerializer.serialize(encoder, ParametersParameterValueSurrogate.fromModel(value))
  }
}
