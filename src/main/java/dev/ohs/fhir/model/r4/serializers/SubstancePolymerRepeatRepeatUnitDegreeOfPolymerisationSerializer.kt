/*
 * Handles the degree-of-polymerisation element of a repeat unit by delegating to a surrogate type.
 * The object holds no state beyond two lazily built values. Encoding and decoding are each a
 * single conversion paired with one call into the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.surrogates.SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer :
  KSerializer<SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation> {
  internal val surrogateSerializer by lazy {
    SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate.serializer()
  }
  override val descriptor by lazy {
    SerialDescriptor("DegreeOfPolymerisation", surrogateSerializer.descriptor)
  }

  /**
   * If the surrogate serializer throws while decoding, the error propagates and toModel never
   * runs.
   */
  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation,
  ) {
    surrogateSerializer.serialize(
      encoder,
      SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate.fromModel(value),
    )
  }
}
