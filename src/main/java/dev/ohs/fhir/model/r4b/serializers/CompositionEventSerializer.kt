/*
 * Serializes Composition.Event by converting it to CompositionEventSurrogate and back, leaving the
 * field work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.surrogates.CompositionEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionEventSerializer : KSerializer<Composition.Event> {
  internal val surrogateSerializer: KSerializer<CompositionEventSurrogate> by lazy { CompositionEventSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the model's serial name; computed on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Event", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has fully decoded.
   */
  override fun deserialize(decoder: Decoder): Composition.Event = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Composition.Event) {
    surrogateSerializer.serialize(encoder, CompositionEventSurrogate.fromModel(value))
  }
}
