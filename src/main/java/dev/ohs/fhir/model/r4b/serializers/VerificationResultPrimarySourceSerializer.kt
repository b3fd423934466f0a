/*
 * Serializes VerificationResult.PrimarySource by mapping it to
 * VerificationResultPrimarySourceSurrogate. The surrogate's generated serializer does the format
 * work, and fromModel and toModel convert in each direction.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.VerificationResult
import dev.ohs.fhir.model.r4b.surrogates.VerificationResultPrimarySourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultPrimarySourceSerializer : KSerializer<VerificationResult.PrimarySource> {
  internal val surrogateSerializer: KSerializer<VerificationResultPrimarySourceSurrogate> by lazy { VerificationResultPrimarySourceSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the serial name "PrimarySource", so schema-driven formats
   * see the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PrimarySource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VerificationResult.PrimarySource = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VerificationResult.PrimarySource) {
    // The surrogate built here is used only for this one call.
    surrogateSerializer.serialize(encoder, VerificationResultPrimarySourceSurrogate.fromModel(value))
  }
}
