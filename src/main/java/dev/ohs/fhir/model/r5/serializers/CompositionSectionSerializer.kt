/*
 * Serializes Composition.Section by converting to and from CompositionSectionSurrogate; the
 * surrogate's generated serializer does the format work with whatever encoder or decoder is passed
 * in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Composition
import dev.ohs.fhir.model.r5.surrogates.CompositionSectionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionSectionSerializer : KSerializer<Composition.Section> {
  internal val surrogateSerializer by lazy { CompositionSectionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Section", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Composition.Section =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written, so a failure there leaves the encoder untouched.
   */
  override fun serialize(encoder: Encoder, value: Composition.Section) {
    surrogateSerializer.serialize(encoder, CompositionSectionSurrogate.fromModel(value))
  }
}
