/*
 * Converts MedicinalProductInteraction.Interactant.Item through the generated serializer of its
 * surrogate class, passing the decoder or encoder through untouched. toModel and fromModel map
 * between surrogate and model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductInteraction
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductInteractionInteractantItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductInteractionInteractantItemSerializer : KSerializer<MedicinalProductInteraction.Interactant.Item> {
  internal val surrogateSerializer: KSerializer<MedicinalProductInteractionInteractantItemSurrogate> by lazy {
    MedicinalProductInteractionInteractantItemSurrogate.serializer()
  }

  /**
   * Uses the surrogate's layout under the serial name "Item"; built lazily on first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  /**
   * Any error from the surrogate decode or from toModel is left to the caller.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductInteraction.Interactant.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductInteraction.Interactant.Item) {
    val surrogate = MedicinalProductInteractionInteractantItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
