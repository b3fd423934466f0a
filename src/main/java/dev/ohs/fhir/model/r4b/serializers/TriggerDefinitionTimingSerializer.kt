/*
 * Serializes TriggerDefinition.Timing by mapping it to TriggerDefinitionTimingSurrogate with
 * fromModel and back with toModel, leaving all encoding to the surrogate's generated serializer.
 * It passes the encoder or decoder straight through, so it requires no particular format and
 * reshapes no JSON.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.surrogates.TriggerDefinitionTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TriggerDefinitionTimingSerializer :
  KSerializer<TriggerDefinition.Timing> {
  internal val surrogateSerializer: KSerializer<TriggerDefinitionTimingSurrogate> by lazy {
    TriggerDefinitionTimingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's descriptor under the serial name Timing; both lazy values are built
    // only on first use.
    SerialDescriptor("Timing", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: TriggerDefinition.Timing,
  ) {
    val surrogate = TriggerDefinitionTimingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override fun deserialize(decoder: Decoder): TriggerDefinition.Timing =
    surrogateSerializer.deserialize(decoder).toModel()
}
