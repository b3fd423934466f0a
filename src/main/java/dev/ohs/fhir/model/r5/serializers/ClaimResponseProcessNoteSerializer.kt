/*
 * Serializes ClaimResponse.ProcessNote through ClaimResponseProcessNoteSurrogate. Encoding passes
 * the fromModel result to the surrogate serializer, and decoding returns toModel of what that
 * serializer reads.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseProcessNoteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseProcessNoteSerializer : KSerializer<ClaimResponse.ProcessNote> {
  internal val surrogateSerializer by lazy { ClaimResponseProcessNoteSurrogate.serializer() }

  /**
   * The serial name "ProcessNote" wraps the surrogate descriptor. Nothing is built until the
   * descriptor is first read.
   */
  override val descriptor by lazy { SerialDescriptor("ProcessNote", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.ProcessNote =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.ProcessNote) {
    surrogateSerializer.serialize(encoder, ClaimResponseProcessNoteSurrogate.fromModel(value))
  }
}
