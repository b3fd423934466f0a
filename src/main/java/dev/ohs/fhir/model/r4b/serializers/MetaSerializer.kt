/*
 * Converts Meta to and from any serial format by way of MetaSurrogate. Decoding reads a surrogate
 * and converts it with toModel; encoding converts with fromModel first.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.surrogates.MetaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MetaSerializer : KSerializer<Meta> {
  internal val surrogateSerializer: KSerializer<MetaSurrogate> by lazy { MetaSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name "Meta".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Meta", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Meta = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Meta) {
    surrogateSerializer.serialize(encoder, MetaSurrogate.fromModel(value))
  }
}
