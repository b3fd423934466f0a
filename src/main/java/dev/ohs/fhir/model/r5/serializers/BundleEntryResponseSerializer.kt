/*
 * Serializes Bundle.Entry.Response by delegating to BundleEntryResponseSurrogate's serializer.
 * Values pass through fromModel on the way out and toModel on the way in, so the surrogate fixes
 * the layout.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.surrogates.BundleEntryResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntryResponseSerializer : KSerializer<Bundle.Entry.Response> {
  internal val surrogateSerializer by lazy { BundleEntryResponseSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Response".
   */
  override val descriptor by lazy { SerialDescriptor("Response", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, since nothing here casts it to a JSON type.
   */
  override fun deserialize(decoder: Decoder): Bundle.Entry.Response =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Response) {
    surrogateSerializer.serialize(encoder, BundleEntryResponseSurrogate.fromModel(value))
  }
}
