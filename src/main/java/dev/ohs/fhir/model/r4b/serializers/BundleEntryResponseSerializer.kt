/*
 * Bridges Bundle.Entry.Response and its surrogate for kotlinx.serialization. Each encode and
 * decode goes through the surrogate's serializer, after a fromModel conversion or before a toModel
 * conversion.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.surrogates.BundleEntryResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntryResponseSerializer : KSerializer<Bundle.Entry.Response> {
  internal val surrogateSerializer by lazy { BundleEntryResponseSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("Response", surrogateSerializer.descriptor) }
  /**
   * Any decoding failure comes from the surrogate serializer or from toModel, since no extra
   * checks happen here.
   */
  override fun deserialize(decoder: Decoder): Bundle.Entry.Response {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Response) {
    surrogateSerializer.serialize(encoder, BundleEntryResponseSurrogate.fromModel(value))
  }
}
