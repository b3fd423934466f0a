/*
 * Serializable mirror of SubstanceDefinition.Relationship, used as the intermediate form when
 * encoding or decoding that model. Nested types are handled by their named serializers, and the
 * FHIR boolean is split into a raw value (isDefining) and its element data (_isDefining). toModel
 * rebuilds the model from a decoded surrogate, and fromModel flattens a model before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionRelationshipAmountSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionRelationshipSubstanceDefinitionSerializer
import kotlinx.serialization.Serializable

/**
 * type is the only property without a default, so decoding input that lacks it fails with a
 * missing-field error rather than yielding null.
 */
@Serializable
data class SubstanceDefinitionRelationshipSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = SubstanceDefinitionRelationshipSubstanceDefinitionSerializer::class)
  var substanceDefinition: SubstanceDefinition.Relationship.SubstanceDefinition? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var isDefining: Boolean? = null,
  var _isDefining: Element? = null,
  @Serializable(with = SubstanceDefinitionRelationshipAmountSerializer::class)
  var amount: SubstanceDefinition.Relationship.Amount? = null,
  @Serializable(with = RatioSerializer::class) var ratioHighLimitAmount: Ratio? = null,
  @Serializable(with = CodeableConceptSerializer::class) var comparator: CodeableConcept? = null,
  var source: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Null lists become empty lists, so the model never sees null collections. The split boolean is
   * recombined through Boolean.of; for example, isDefining = true with _isDefining = null passes
   * (true, null).
   */
  fun toModel(): SubstanceDefinition.Relationship =
    SubstanceDefinition.Relationship(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      substanceDefinition = substanceDefinition,
      type = type,
      isDefining = dev.ohs.fhir.model.r4b.Boolean.of(isDefining, _isDefining),
      amount = amount,
      ratioHighLimitAmount = ratioHighLimitAmount,
      comparator = comparator,
      source = source.orEmpty(),
    )

  companion object {
    // Reverses toModel: empty model lists map to null, and a list of [] round-trips to [] again.
    // When model.isDefining is null, both isDefining and _isDefining stay null through the safe
    // calls.
    fun fromModel(
      model: SubstanceDefinition.Relationship,
    ): SubstanceDefinitionRelationshipSurrogate {
      return SubstanceDefinitionRelationshipSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        substanceDefinition = model.substanceDefinition,
        type = model.type,
        isDefining = model.isDefining?.value,
        _isDefining = model.isDefining?.toElement(),
        amount = model.amount,
        ratioHighLimitAmount = model.ratioHighLimitAmount,
        comparator = model.comparator,
        source = model.source.ifEmpty { null },
      )
    }
  }
}
