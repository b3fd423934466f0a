/*
 * Serializes AdverseEvent.MitigatingAction.Item through AdverseEventMitigatingActionItemSurrogate.
 * For writing, fromModel turns the model into a surrogate; for reading, toModel turns a decoded
 * surrogate into a model. The format is whatever the caller uses.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventMitigatingActionItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventMitigatingActionItemSerializer : KSerializer<AdverseEvent.MitigatingAction.Item> {
  internal val surrogateSerializer by lazy { AdverseEventMitigatingActionItemSurrogate.serializer() }

  /**
   * Uses the serial name Item over the surrogate's elements, and builds the lazy surrogate
   * serializer on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.MitigatingAction.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.MitigatingAction.Item) {
    surrogateSerializer.serialize(encoder, AdverseEventMitigatingActionItemSurrogate.fromModel(value))
  }
}
