/*
 * Serializes SubstancePolymer.Repeat.RepeatUnit through SubstancePolymerRepeatRepeatUnitSurrogate,
 * converting with fromModel on output and toModel on input.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.surrogates.SubstancePolymerRepeatRepeatUnitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatRepeatUnitSerializer : KSerializer<SubstancePolymer.Repeat.RepeatUnit> {
  /**
   * Lazy, so it is computed once, when first used.
   */
  internal val surrogateSerializer by lazy { SubstancePolymerRepeatRepeatUnitSurrogate.serializer() }

  /**
   * Named RepeatUnit, with the element layout taken from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("RepeatUnit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat.RepeatUnit =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Accepts any encoder, because the surrogate serializer performs the write.
   */
  override fun serialize(encoder: Encoder, value: SubstancePolymer.Repeat.RepeatUnit) {
    surrogateSerializer.serialize(encoder, SubstancePolymerRepeatRepeatUnitSurrogate.fromModel(value))
  }
}
