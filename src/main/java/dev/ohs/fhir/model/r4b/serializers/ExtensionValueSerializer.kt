/*
 * Maps Extension.Value to and from a surrogate type. The surrogate's generated serializer does the
 * actual reading and writing, and toModel and fromModel convert between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.surrogates.ExtensionValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ExtensionValueSerializer : KSerializer<Extension.Value> {

  internal val surrogateSerializer by lazy { ExtensionValueSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Value",
      original = surrogateSerializer.descriptor)
  }
  /**
   * Passes the decoder straight through, so unlike ExtensionSerializer there is no JSON-only check
   * and no flattening.
   */
  override fun deserialize(decoder: Decoder): Extension.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Extension.Value) = surrogateSerializer.serialize(encoder, ExtensionValueSurrogate.fromModel(value))
}
