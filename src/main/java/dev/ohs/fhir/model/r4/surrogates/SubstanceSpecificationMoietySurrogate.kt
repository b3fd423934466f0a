/*
 * Maps a SubstanceSpecification.Moiety to and from a flat serializable shape that mirrors its FHIR
 * R4 JSON form. Each primitive string travels as two fields: the plain value and an
 * underscore-prefixed Element holding its element metadata. fromModel fills the surrogate from the
 * model, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationMoietyAmountSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any property may be absent when decoding; the
 * complex fields name their serializers explicitly.
 */
@Serializable
public data class SubstanceSpecificationMoietySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var stereochemistry: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var opticalActivity: CodeableConcept? = null,
  var molecularFormula: String? = null,
  var _molecularFormula: Element? = null,
  @Serializable(with = SubstanceSpecificationMoietyAmountSerializer::class) var amount: SubstanceSpecification.Moiety.Amount? = null,
) {
  /**
   * Missing extension lists become empty lists, and each string is rebuilt by passing its value
   * and its underscore Element together to String.of.
   */
  public fun toModel(): SubstanceSpecification.Moiety = SubstanceSpecification.Moiety(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    role = role,
    identifier = identifier,
    name = dev.ohs.fhir.model.r4.String.of(name, _name),
    stereochemistry = stereochemistry,
    opticalActivity = opticalActivity,
    molecularFormula = dev.ohs.fhir.model.r4.String.of(molecularFormula, _molecularFormula),
    amount = amount,
  )

  public companion object {
    // Empty extension lists become null, so a moiety with no extensions yields extension = null. A
    // null name sets both name and _name to null; otherwise name gets the value and _name gets
    // toElement().
    public fun fromModel(model: SubstanceSpecification.Moiety): SubstanceSpecificationMoietySurrogate =
        SubstanceSpecificationMoietySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      role = model.role,
      identifier = model.identifier,
      name = model.name?.value,
      _name = model.name?.toElement(),
      stereochemistry = model.stereochemistry,
      opticalActivity = model.opticalActivity,
      molecularFormula = model.molecularFormula?.value,
      _molecularFormula = model.molecularFormula?.toElement(),
      amount = model.amount,
    )
  }
}
