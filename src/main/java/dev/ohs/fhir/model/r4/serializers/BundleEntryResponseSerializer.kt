/*
 * Round-trips Bundle.Entry.Response through BundleEntryResponseSurrogate: serialize maps the model
 * with fromModel, and deserialize maps the decoded surrogate back with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.surrogates.BundleEntryResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntryResponseSerializer : KSerializer<Bundle.Entry.Response> {
  /**
   * Lazy, so the surrogate serializer is obtained once, on first use, and shared by descriptor,
   * serialize and deserialize.
   */
  internal val surrogateSerializer by lazy { BundleEntryResponseSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Response", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Response) {
    surrogateSerializer.serialize(encoder, BundleEntryResponseSurrogate.fromModel(value))
  }
}
