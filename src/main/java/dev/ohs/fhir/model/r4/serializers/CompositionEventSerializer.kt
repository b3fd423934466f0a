/*
 * Serializes Composition.Event via CompositionEventSurrogate. Each call converts between the model
 * and the surrogate and lets the generated surrogate serializer handle the fields, whatever the
 * format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.surrogates.CompositionEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionEventSerializer : KSerializer<Composition.Event> {
  internal val surrogateSerializer: KSerializer<CompositionEventSurrogate> by lazy {
    CompositionEventSurrogate.serializer()
  }

  /**
   * The serial name is Event, placed over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Event", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Composition.Event {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Composition.Event) {
    val surrogate = CompositionEventSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
