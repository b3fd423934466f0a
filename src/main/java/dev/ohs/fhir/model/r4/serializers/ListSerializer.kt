/*
 * Maps the FHIR List model to ListSurrogate and back, leaving all field encoding to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.surrogates.ListSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Written with its package so it is not confused with kotlin.collections.List, which the bare name
 * would mean in this file.
 */
object ListSerializer : KSerializer<dev.ohs.fhir.model.r4.List> {
  internal val surrogateSerializer: KSerializer<ListSurrogate> by lazy {
    ListSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("List", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): dev.ohs.fhir.model.r4.List {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: dev.ohs.fhir.model.r4.List) {
    val surrogate = ListSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
