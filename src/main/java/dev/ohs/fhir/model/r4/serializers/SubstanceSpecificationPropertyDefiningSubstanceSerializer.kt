/*
 * Serializer for SubstanceSpecification.Property.DefiningSubstance that stands a surrogate in for
 * the model. serialize converts with fromModel and encodes the surrogate, and deserialize decodes
 * a surrogate and converts it with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationPropertyDefiningSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationPropertyDefiningSubstanceSerializer : KSerializer<SubstanceSpecification.Property.DefiningSubstance> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationPropertyDefiningSubstanceSurrogate> by lazy {
    SubstanceSpecificationPropertyDefiningSubstanceSurrogate.serializer()
  }

  /**
   * Lazy renamed copy of the surrogate descriptor under "DefiningSubstance", and the surrogate
   * serializer it reads is itself built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DefiningSubstance", surrogateSerializer.descriptor)
  }

  /**
   * Plain delegation, so unlike SubstanceSpecificationPropertySerializer this reads any format and
   * does no JSON rewriting.
   */
  override fun deserialize(decoder: Decoder): SubstanceSpecification.Property.DefiningSubstance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Property.DefiningSubstance) {
    val surrogate = SubstanceSpecificationPropertyDefiningSubstanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
