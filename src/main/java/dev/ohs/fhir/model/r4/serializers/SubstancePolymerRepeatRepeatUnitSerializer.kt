/*
 * Bridges SubstancePolymer.Repeat.RepeatUnit and its surrogate for kotlinx.serialization. The
 * descriptor, reading and writing all rely on one surrogate serializer, which is created lazily on
 * first access.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.surrogates.SubstancePolymerRepeatRepeatUnitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatRepeatUnitSerializer : KSerializer<SubstancePolymer.Repeat.RepeatUnit> {
  internal val surrogateSerializer by lazy { SubstancePolymerRepeatRepeatUnitSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("RepeatUnit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat.RepeatUnit {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * A surrogate is built from the whole value on every call and then encoded, so the output holds
   * exactly the fields the surrogate defines.
   */
  override fun serialize(encoder: Encoder, value: SubstancePolymer.Repeat.RepeatUnit) {
    surrogateSerializer.serialize(encoder, SubstancePolymerRepeatRepeatUnitSurrogate.fromModel(value))
  }
}
