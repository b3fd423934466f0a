/*
 * Serializes Parameters through ParametersSurrogate: writing maps the model with fromModel, and
 * reading decodes the surrogate and calls toModel on it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Parameters
import dev.ohs.fhir.model.r4b.surrogates.ParametersSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParametersSerializer : KSerializer<Parameters> {
  internal val surrogateSerializer: KSerializer<ParametersSurrogate> by lazy { ParametersSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout but reports the serial name "Parameters"; reading it
   * forces surrogateSerializer to be built first.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Parameters", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Parameters = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Parameters) {
    surrogateSerializer.serialize(encoder, ParametersSurrogate.fromModel(value))
  }
}
