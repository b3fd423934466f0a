/*
 * Converts DocumentManifest.Related to and from any serial format through
 * DocumentManifestRelatedSurrogate. To write, the model is mapped with fromModel and the
 * surrogate's generated serializer emits it; to read, that serializer decodes a surrogate and
 * toModel builds the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DocumentManifest
import dev.ohs.fhir.model.r4.surrogates.DocumentManifestRelatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DocumentManifestRelatedSerializer : KSerializer<DocumentManifest.Related> {
  internal val surrogateSerializer: KSerializer<DocumentManifestRelatedSurrogate> by lazy {
    DocumentManifestRelatedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's field layout under the serial name "Related", so formats see exactly
    // the surrogate's fields.
    SerialDescriptor("Related", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DocumentManifest.Related {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DocumentManifest.Related) {
    val surrogate = DocumentManifestRelatedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
