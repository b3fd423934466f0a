/*
 * Delegating serializer for ClaimResponse.ProcessNote. ClaimResponseProcessNoteSurrogate carries
 * the serialized shape, and this object only converts between it and the model, with fromModel on
 * write and toModel on read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseProcessNoteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseProcessNoteSerializer : KSerializer<ClaimResponse.ProcessNote> {
  internal val surrogateSerializer: KSerializer<ClaimResponseProcessNoteSurrogate> by lazy { ClaimResponseProcessNoteSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ProcessNote", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, because no JSON-specific calls are made here.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse.ProcessNote = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.ProcessNote) {
    surrogateSerializer.serialize(encoder, ClaimResponseProcessNoteSurrogate.fromModel(value))
  }
}
