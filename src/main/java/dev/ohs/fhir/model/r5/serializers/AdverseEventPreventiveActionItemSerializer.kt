/*
 * Moves AdverseEvent.PreventiveAction.Item to and from any format through a surrogate: the model
 * is turned into a surrogate with fromModel before encoding, and a decoded surrogate is turned
 * back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventPreventiveActionItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventPreventiveActionItemSerializer : KSerializer<AdverseEvent.PreventiveAction.Item> {
  internal val surrogateSerializer by lazy { AdverseEventPreventiveActionItemSurrogate.serializer() }

  /**
   * The descriptor carries the short name "Item" and the surrogate's element layout, and its lazy
   * evaluation forces surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.PreventiveAction.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.PreventiveAction.Item) {
    surrogateSerializer.serialize(encoder, AdverseEventPreventiveActionItemSurrogate.fromModel(value))
  }
}
