/*
 * Reads and writes SubstanceDefinition.MolecularWeight through
 * SubstanceDefinitionMolecularWeightSurrogate, whose generated serializer does all the format
 * work. serialize converts the model with fromModel before encoding. deserialize decodes a
 * surrogate and turns it into the model with toModel, so the two directions mirror each other.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionMolecularWeightSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [SubstanceDefinition.MolecularWeight].
 *
 * @suppress Exclude from public API documentation.
 */
@OptIn(ExperimentalSerializationApi::class)
object SubstanceDefinitionMolecularWeightSerializer : KSerializer<SubstanceDefinition.MolecularWeight> {
  /**
   * Created by lazy on first access rather than when the object is initialized; descriptor,
   * serialize and deserialize all read this one instance.
   */
  internal val surrogateSerializer by lazy { SubstanceDefinitionMolecularWeightSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      "MolecularWeight",
      surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.MolecularWeight =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(
    encoder: Encoder,
    value: SubstanceDefinition.MolecularWeight,
  ) = surrogateSerializer.serialize(encoder, SubstanceDefinitionMolecularWeightSurrogate.fromModel(value))
}
