/*
 * Converts TriggerDefinition.Timing to and from any kotlinx.serialization format through
 * TriggerDefinitionTimingSurrogate, using one lazily built surrogate serializer. Encoding goes
 * model to surrogate (fromModel) to output. Decoding goes input to surrogate to model (toModel).
 * Unlike TriggerDefinitionSerializer, it does no JSON reshaping and accepts non-JSON encoders and
 * decoders.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.surrogates.TriggerDefinitionTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TriggerDefinitionTimingSerializer : KSerializer<TriggerDefinition.Timing> {
  internal val surrogateSerializer: KSerializer<TriggerDefinitionTimingSurrogate> by lazy {
    TriggerDefinitionTimingSurrogate.serializer()
  }

  /**
   * This wraps the surrogate descriptor under the serial name "Timing".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Timing", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TriggerDefinition.Timing {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TriggerDefinition.Timing) {
    val surrogate = TriggerDefinitionTimingSurrogate.fromModel(value)
    return surrogateSerializer.serialize(encoder, surrogate)
  }
}
