/*
 * Serializes the Composition resource through CompositionSurrogate, mapping with fromModel when
 * writing and toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.surrogates.CompositionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionSerializer : KSerializer<Composition> {
  /**
   * Created on first access, which also happens whenever descriptor is first read.
   */
  internal val surrogateSerializer: KSerializer<CompositionSurrogate> by lazy { CompositionSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements, renamed to this model's serial name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Composition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Composition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Composition) {
    surrogateSerializer.serialize(encoder, CompositionSurrogate.fromModel(value))
  }
}
