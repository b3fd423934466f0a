/*
 * Converts ClaimResponse.ProcessNote to and from any kotlinx format through
 * ClaimResponseProcessNoteSurrogate. Encoding goes model to fromModel to surrogate serializer, and
 * decoding goes the reverse way, ending in toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseProcessNoteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseProcessNoteSerializer : KSerializer<ClaimResponse.ProcessNote> {
  /**
   * Created lazily the first time it is accessed.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseProcessNoteSurrogate> by lazy {
    ClaimResponseProcessNoteSurrogate.serializer()
  }

  /**
   * Names the descriptor "ProcessNote" and keeps the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ProcessNote", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse.ProcessNote {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The encoded fields are exactly those of the surrogate.
   */
  override fun serialize(encoder: Encoder, value: ClaimResponse.ProcessNote) {
    val surrogate = ClaimResponseProcessNoteSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
