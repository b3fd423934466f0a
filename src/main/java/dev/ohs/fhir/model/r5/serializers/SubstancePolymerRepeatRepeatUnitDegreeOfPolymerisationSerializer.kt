/*
 * Converts SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation to and from
 * SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate, letting that surrogate's
 * serializer do all reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.surrogates.SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer : KSerializer<SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation> {
  /**
   * Created lazily, at first access.
   */
  internal val surrogateSerializer by lazy { SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate.serializer() }

  /**
   * Serial name DegreeOfPolymerisation, which drops the enclosing Repeat and RepeatUnit names,
   * with the structure copied from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("DegreeOfPolymerisation", surrogateSerializer.descriptor) }

  /**
   * Reads a surrogate from the decoder and converts it to the model. Any failure in either step
   * propagates.
   */
  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation) {
    surrogateSerializer.serialize(encoder, SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate.fromModel(value))
  }
}
