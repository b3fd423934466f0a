/*
 * Converts DocumentManifest to and from any serial format by way of DocumentManifestSurrogate.
 * Writing maps the model with fromModel before the generated surrogate serializer runs; reading
 * decodes a surrogate first and finishes with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DocumentManifest
import dev.ohs.fhir.model.r4.surrogates.DocumentManifestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentManifestSerializer : KSerializer<DocumentManifest> {
  internal val surrogateSerializer: KSerializer<DocumentManifestSurrogate> by lazy {
    DocumentManifestSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Computed on first access, after surrogateSerializer, whose descriptor it wraps under the
    // name "DocumentManifest".
    SerialDescriptor("DocumentManifest", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DocumentManifest {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DocumentManifest) {
    val surrogate = DocumentManifestSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
