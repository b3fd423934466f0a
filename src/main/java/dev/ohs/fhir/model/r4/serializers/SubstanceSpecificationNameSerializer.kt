/*
 * Serializes SubstanceSpecification.Name by converting to and from its surrogate with fromModel
 * and toModel. The format work goes to the surrogate's generated serializer, which is created
 * lazily on first use.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationNameSerializer : KSerializer<SubstanceSpecification.Name> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationNameSurrogate> by lazy {
    SubstanceSpecificationNameSurrogate.serializer()
  }

  /**
   * Same elements as the surrogate, renamed "Name", so format code that walks this descriptor sees
   * the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Name", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSpecification.Name {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Name) {
    val surrogate = SubstanceSpecificationNameSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
