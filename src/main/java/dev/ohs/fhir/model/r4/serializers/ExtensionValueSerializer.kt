/*
 * Maps Extension.Value to ExtensionValueSurrogate and back, handing all encoding and decoding to
 * the surrogate's own serializer. Unlike ExtensionSerializer it does no JSON-specific reshaping,
 * so it works with whichever encoder or decoder the surrogate serializer accepts.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.surrogates.ExtensionValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExtensionValueSerializer : KSerializer<Extension.Value> {

  internal val surrogateSerializer: KSerializer<ExtensionValueSurrogate> by lazy { ExtensionValueSurrogate.serializer() }

  /**
   * Keeps the surrogate descriptor's structure, renamed Value.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Value",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): Extension.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Extension.Value) {
    surrogateSerializer.serialize(encoder, ExtensionValueSurrogate.fromModel(value))
  }
}
