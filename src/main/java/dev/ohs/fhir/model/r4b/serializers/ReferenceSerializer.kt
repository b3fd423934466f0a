/*
 * Encodes and decodes Reference through ReferenceSurrogate. The surrogate's generated serializer
 * does all the format work, and fromModel and toModel bridge the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.surrogates.ReferenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ReferenceSerializer : KSerializer<Reference> {
  internal val surrogateSerializer: KSerializer<ReferenceSurrogate> by lazy { ReferenceSurrogate.serializer() }

  /**
   * Exposes the surrogate's element layout under the name "Reference", matching what serialize
   * writes.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Reference", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Reference = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Reference) {
    surrogateSerializer.serialize(encoder, ReferenceSurrogate.fromModel(value))
  }
}
