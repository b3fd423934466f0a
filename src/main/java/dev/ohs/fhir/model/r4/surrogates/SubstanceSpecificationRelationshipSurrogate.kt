/*
 * Maps a SubstanceSpecification.Relationship to and from a flat serializable shape. fromModel
 * turns empty lists into null and splits the isDefining primitive into a raw value plus its
 * toElement() form, which are held in two fields. toModel reverses this by defaulting null lists
 * to empty and joining the pair with Boolean.of. Nested complex types are encoded by the
 * serializers named on each field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationRelationshipAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationRelationshipSubstanceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes to null rather than
 * failing.
 */
@Serializable
internal data class SubstanceSpecificationRelationshipSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = SubstanceSpecificationRelationshipSubstanceSerializer::class)
  public var substance: SubstanceSpecification.Relationship.Substance? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var relationship: CodeableConcept? = null,
  public var isDefining: Boolean? = null,
  public var _isDefining: Element? = null,
  @Serializable(with = SubstanceSpecificationRelationshipAmountSerializer::class)
  public var amount: SubstanceSpecification.Relationship.Amount? = null,
  @Serializable(with = RatioSerializer::class) public var amountRatioLowLimit: Ratio? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var amountType: CodeableConcept? = null,
  public var source: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Arguments are positional and must follow the Relationship constructor's order. Null lists
   * become empty, so an empty source list goes to null in fromModel and back to an empty list
   * here.
   */
  public fun toModel(): SubstanceSpecification.Relationship =
    SubstanceSpecification.Relationship(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      substance,
      relationship,
      dev.ohs.fhir.model.r4.Boolean.of(isDefining, _isDefining),
      amount,
      amountRatioLowLimit,
      amountType,
      source ?: emptyList(),
    )

  public companion object {
    // When isDefining is null, both isDefining and _isDefining come out null, and toModel passes
    // that null pair to Boolean.of.
    public fun fromModel(model: SubstanceSpecification.Relationship): SubstanceSpecificationRelationshipSurrogate =
      with(model) {
        // Named arguments here make the mapping independent of the surrogate's parameter order.
        SubstanceSpecificationRelationshipSurrogate(
          id = this@with.id,
          extension = this@with.extension.ifEmpty { null },
          modifierExtension = this@with.modifierExtension.ifEmpty { null },
          substance = this@with.substance,
          relationship = this@with.relationship,
          isDefining = this@with.isDefining?.value,
          _isDefining = this@with.isDefining?.toElement(),
          amount = this@with.amount,
          amountRatioLowLimit = this@with.amountRatioLowLimit,
          amountType = this@with.amountType,
          source = this@with.source.ifEmpty { null },
        )
      }
  }
}
