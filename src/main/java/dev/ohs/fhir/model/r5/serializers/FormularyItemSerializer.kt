/*
 * Translates FormularyItem to FormularyItemSurrogate before encoding and back after decoding, so
 * the surrogate's generated serializer sets the wire layout for whatever format is in use.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FormularyItem
import dev.ohs.fhir.model.r5.surrogates.FormularyItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FormularyItemSerializer : KSerializer<FormularyItem> {
  internal val surrogateSerializer by lazy { FormularyItemSurrogate.serializer() }

  /**
   * Copies the surrogate's descriptor under the serial name FormularyItem. It is lazy too, so
   * reading it can be what first builds surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("FormularyItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): FormularyItem =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: FormularyItem) {
    surrogateSerializer.serialize(encoder, FormularyItemSurrogate.fromModel(value))
  }
}
