/*
 * Encodes and decodes DocumentManifest through DocumentManifestSurrogate with fromModel and
 * toModel. It neither removes resourceType nor transforms any keys.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DocumentManifest
import dev.ohs.fhir.model.r4b.surrogates.DocumentManifestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentManifestSerializer : KSerializer<DocumentManifest> {
  internal val surrogateSerializer: KSerializer<DocumentManifestSurrogate> by lazy { DocumentManifestSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DocumentManifest", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded before toModel runs, and errors from either step propagate.
   */
  override fun deserialize(decoder: Decoder): DocumentManifest = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DocumentManifest) {
    surrogateSerializer.serialize(encoder, DocumentManifestSurrogate.fromModel(value))
  }
}
