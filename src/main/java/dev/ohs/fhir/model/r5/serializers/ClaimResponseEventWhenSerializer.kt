/*
 * Serializes ClaimResponse.Event.When by delegating to the generated serializer of
 * ClaimResponseEventWhenSurrogate. fromModel and toModel convert between the model value and the
 * surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseEventWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseEventWhenSerializer : KSerializer<ClaimResponse.Event.When> {
  internal val surrogateSerializer by lazy { ClaimResponseEventWhenSurrogate.serializer() }

  /**
   * The descriptor relabels the surrogate's layout with the serial name "When". It is created
   * lazily on first use.
   */
  override val descriptor by lazy { SerialDescriptor("When", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Event.When =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Event.When) {
    surrogateSerializer.serialize(encoder, ClaimResponseEventWhenSurrogate.fromModel(value))
  }
}
