/*
 * Serializes SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation through
 * SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate. Values are always converted
 * to that surrogate before writing and back after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.surrogates.SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer : KSerializer<SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation> {
  /**
   * Lazy, so it is initialized on first use only.
   */
  internal val surrogateSerializer by lazy { SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate.serializer() }

  /**
   * The descriptor copies the surrogate's structure under the short serial name
   * StructuralRepresentation.
   */
  override val descriptor by lazy { SerialDescriptor("StructuralRepresentation", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate with its own serializer and then maps it to the model with toModel.
   */
  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation) {
    surrogateSerializer.serialize(encoder, SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate.fromModel(value))
  }
}
