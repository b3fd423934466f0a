/*
 * Handles DocumentManifest.Related by round-tripping through DocumentManifestRelatedSurrogate, so
 * the surrogate's generated serializer decides the encoded fields.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DocumentManifest
import dev.ohs.fhir.model.r4b.surrogates.DocumentManifestRelatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentManifestRelatedSerializer : KSerializer<DocumentManifest.Related> {
  internal val surrogateSerializer: KSerializer<DocumentManifestRelatedSurrogate> by lazy { DocumentManifestRelatedSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the name Related, so schema-driven formats see the
   * surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Related", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DocumentManifest.Related = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentManifest.Related) {
    surrogateSerializer.serialize(encoder, DocumentManifestRelatedSurrogate.fromModel(value))
  }
}
