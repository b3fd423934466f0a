/*
 * Serializes Parameters by converting it to a generated surrogate with fromModel and back with
 * toModel. The surrogate's own serializer reads and writes the data in both directions.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Parameters
import dev.ohs.fhir.model.r4.surrogates.ParametersSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParametersSerializer : KSerializer<Parameters> {
  internal val surrogateSerializer: KSerializer<ParametersSurrogate> by lazy {
    ParametersSurrogate.serializer()
  }

  /**
   * Lazy, so the surrogate serializer is not created until the descriptor or a method first needs
   * it.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Parameters", surrogateSerializer.descriptor)
  }

  /**
   * Reads straight through the surrogate serializer with no JSON-only check and no key removal.
   */
  override fun deserialize(decoder: Decoder): Parameters {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Parameters) {
    val surrogate = ParametersSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
