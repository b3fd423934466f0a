/*
 * Serializes SubstancePolymer.Repeat by delegating to SubstancePolymerRepeatSurrogate's
 * serializer, with fromModel and toModel doing the conversion.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.surrogates.SubstancePolymerRepeatSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatSerializer : KSerializer<SubstancePolymer.Repeat> {
  /**
   * Lazy, so it is resolved once, on first access.
   */
  internal val surrogateSerializer by lazy { SubstancePolymerRepeatSurrogate.serializer() }

  /**
   * Same layout as the surrogate, with the serial name Repeat.
   */
  override val descriptor by lazy { SerialDescriptor("Repeat", surrogateSerializer.descriptor) }

  /**
   * No format-specific handling takes place, so any decoder works.
   */
  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstancePolymer.Repeat) {
    surrogateSerializer.serialize(encoder, SubstancePolymerRepeatSurrogate.fromModel(value))
  }
}
