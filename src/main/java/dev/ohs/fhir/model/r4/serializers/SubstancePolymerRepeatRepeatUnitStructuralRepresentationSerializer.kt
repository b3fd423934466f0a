/*
 * Encodes and decodes the structural representation of a repeat unit by converting it to and from
 * a surrogate, whose generated serializer does the format work. The descriptor is derived from
 * that same serializer, so the reported layout always matches what serialize and deserialize
 * actually write and read.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.surrogates.SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer :
  KSerializer<SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation> {
  internal val surrogateSerializer by lazy {
    SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate.serializer()
  }
  /**
   * Lazy because it reads surrogateSerializer, so the first access to the descriptor also forces
   * that value to initialize.
   */
  override val descriptor by lazy {
    SerialDescriptor("StructuralRepresentation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation,
  ) {
    surrogateSerializer.serialize(
      encoder,
      SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate.fromModel(value),
    )
  }
}
