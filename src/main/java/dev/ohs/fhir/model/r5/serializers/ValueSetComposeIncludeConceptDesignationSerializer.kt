/*
 * Serializes ValueSet.Compose.Include.Concept.Designation through
 * ValueSetComposeIncludeConceptDesignationSurrogate, so the surrogate's generated serializer
 * decides the wire shape. The model is turned into the surrogate with fromModel before encoding. A
 * decoded surrogate is turned back into the model with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetComposeIncludeConceptDesignationSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeConceptDesignationSerializer :
  KSerializer<ValueSet.Compose.Include.Concept.Designation> {
  @OptIn(ExperimentalSerializationApi::class)
  internal val surrogateSerializer by lazy {
    ValueSetComposeIncludeConceptDesignationSurrogate.serializer()
  }

  /**
   * Copies the surrogate's descriptor under the serial name "Designation". It depends on
   * surrogateSerializer, so both are built on first use.
   */
  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor by lazy {
    SerialDescriptor("Designation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Concept.Designation {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: ValueSet.Compose.Include.Concept.Designation
  ) {
    surrogateSerializer.serialize(
      encoder,
      ValueSetComposeIncludeConceptDesignationSurrogate.fromModel(value)
    )
  }
}
