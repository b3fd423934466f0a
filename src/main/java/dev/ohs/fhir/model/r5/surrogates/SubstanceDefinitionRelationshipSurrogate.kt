package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionRelationshipAmountSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionRelationshipSubstanceDefinitionSerializer

import kotlinx.serialization.Serializable

/**
 * Data model for R5 resource `SubstanceDefinition` type `Relationship` for FHIR.
 *
 * [SubstanceDefinition.Relationship]
 *
 * @property substanceDefinition A pointer to another substance, as a resource or just a
 *   representational code.
 * @property type For example "salt to parent relationship".
 * @property isDefining If the relationship is a defining substance.
 * @property amount A numeric factor for the relationship, for instance to express that the salt of
 *   a substance has some percentage of the active substance in relation to some other.
 * @property ratioHighLimitAmount For use when the numeric has an uncertain range.
 * @property comparator An operator for the amount, for example "average", "approximately", "less
 *   than".
 * @property source Supporting literature.
 */
@Serializable
internal data class SubstanceDefinitionRelationshipSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = SubstanceDefinitionRelationshipSubstanceDefinitionSerializer::class)
  var substanceDefinition: SubstanceDefinition.Relationship.SubstanceDefinition_2?
    = null,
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
   * Absent lists become empty lists, so the model never holds a null list. isDefining is rebuilt
   * from the value and the `_isDefining` element together. type has no default, so input without
   * it fails to decode before this method can run.
   */
  fun toModel(): SubstanceDefinition.Relationship =
    SubstanceDefinition.Relationship(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      substanceDefinition = substanceDefinition,
      type = type,
      isDefining = dev.ohs.fhir.model.r5.Boolean.of(isDefining, _isDefining),
      amount = amount,
      ratioHighLimitAmount = ratioHighLimitAmount,
      comparator = comparator,
      source = source.orEmpty(),
    )

  companion object {
    // Empty lists become null so they are left out when encoded; toModel turns null back into an
    // empty list, so an empty list survives the round trip. isDefining is split into its value and
    // its `_isDefining` element, the FHIR JSON form where a primitive's id and extensions sit
    // under the underscored name. Both are null when the model has no isDefining.
    fun fromModel(model: SubstanceDefinition.Relationship) =
      SubstanceDefinitionRelationshipSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        substanceDefinition = model.substanceDefinition,
        type = model.type,
        isDefining = model.isDefining?.value,
        _isDefining = model.isDefining?.toElement(),
        amount = model.amount,
        ratioHighLimitAmount = model.ratioHighLimitAmount,
        comparator = model.comparator,
        source = model.source.takeIf { it.isNotEmpty() },
      )
  }
}
