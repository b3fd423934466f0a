/*
 * Delegates Composition.Event serialization to CompositionEventSurrogate's generated serializer,
 * converting with toModel after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Composition
import dev.ohs.fhir.model.r5.surrogates.CompositionEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionEventSerializer : KSerializer<Composition.Event> {
  internal val surrogateSerializer by lazy { CompositionEventSurrogate.serializer() }

  /**
   * Serial name Event, with the surrogate's elements; the descriptor is created only when it is
   * first requested.
   */
  override val descriptor by lazy { SerialDescriptor("Event", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Composition.Event =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The encoder is passed straight through, so no JSON-specific step runs here.
   */
  override fun serialize(encoder: Encoder, value: Composition.Event) {
    surrogateSerializer.serialize(encoder, CompositionEventSurrogate.fromModel(value))
  }
}
