/*
 * Converts Parameters to and from its serialized form through ParametersSurrogate. It does no
 * format work of its own: writing maps the model with fromModel and hands the result to the
 * surrogate's generated serializer, and reading does the reverse and finishes with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Parameters
import dev.ohs.fhir.model.r5.surrogates.ParametersSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParametersSerializer : KSerializer<Parameters> {
  /**
   * Built on first access and then shared by the descriptor and by both directions below.
   */
  internal val surrogateSerializer by lazy { ParametersSurrogate.serializer() }

  /**
   * Takes the surrogate's field layout and reports "Parameters" as the serial name.
   */
  override val descriptor by lazy { SerialDescriptor("Parameters", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Parameters =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Parameters) {
    surrogateSerializer.serialize(encoder, ParametersSurrogate.fromModel(value))
  }
}
