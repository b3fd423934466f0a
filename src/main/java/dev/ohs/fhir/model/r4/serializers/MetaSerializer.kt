/*
 * Serializes Meta by delegating to MetaSurrogate's serializer, mapping with fromModel when writing
 * and with toModel when reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.surrogates.MetaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MetaSerializer : KSerializer<Meta> {
  internal val surrogateSerializer: KSerializer<MetaSurrogate> by lazy {
    MetaSurrogate.serializer()
  }

  /**
   * Creates a descriptor named Meta on first use, with the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Meta", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Meta {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Meta) {
    val surrogate = MetaSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
