/*
 * Maps the Structure part of SubstanceSpecification to and from a serializable form in FHIR JSON
 * layout. Decoding yields this surrogate and toModel builds the model; encoding starts from
 * fromModel. Coded fields, isotopes, the molecular weight, source references and representations
 * are passed through whole and left to the serializers in their annotations. Only the two formula
 * strings and the list fields are reshaped here.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureIsotopeMolecularWeightSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureIsotopeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureRepresentationSerializer
import kotlinx.serialization.Serializable

/**
 * molecularWeight is typed as the MolecularWeight nested inside Isotope and uses that type's
 * serializer. A change to Isotope.MolecularWeight therefore also changes how this field is read
 * and written. Every field defaults to null, so any of them may be absent from the input.
 */
@Serializable
internal data class SubstanceSpecificationStructureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var stereochemistry: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var opticalActivity: CodeableConcept? = null,
  var molecularFormula: String? = null,
  var _molecularFormula: Element? = null,
  var molecularFormulaByMoiety: String? = null,
  var _molecularFormulaByMoiety: Element? = null,
  var isotope: List<@Serializable(with = SubstanceSpecificationStructureIsotopeSerializer::class) SubstanceSpecification.Structure.Isotope>? = null,
  @Serializable(with = SubstanceSpecificationStructureIsotopeMolecularWeightSerializer::class)
  var molecularWeight: SubstanceSpecification.Structure.Isotope.MolecularWeight? = null,
  var source: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var representation: List<@Serializable(with = SubstanceSpecificationStructureRepresentationSerializer::class) SubstanceSpecification.Structure.Representation>? = null,
) {
  /**
   * Each formula is rebuilt from its string and its underscore Element by String.of. Each list
   * that is null in the data becomes an empty list, so none of the model's list fields receives
   * null.
   */
  fun toModel(): SubstanceSpecification.Structure =
    SubstanceSpecification.Structure(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      stereochemistry = stereochemistry,
      opticalActivity = opticalActivity,
      molecularFormula = dev.ohs.fhir.model.r4.String.of(molecularFormula, _molecularFormula),
      molecularFormulaByMoiety = dev.ohs.fhir.model.r4.String.of(molecularFormulaByMoiety, _molecularFormulaByMoiety),
      isotope = isotope.orEmpty(),
      molecularWeight = molecularWeight,
      source = source.orEmpty(),
      representation = representation.orEmpty(),
    )

  companion object {
    // Works as the inverse of toModel. Each formula is split into its value and its Element, and
    // each empty list is stored as null. An empty list and a missing one therefore give the same
    // surrogate.
    fun fromModel(model: SubstanceSpecification.Structure): SubstanceSpecificationStructureSurrogate =
      SubstanceSpecificationStructureSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        stereochemistry = model.stereochemistry,
        opticalActivity = model.opticalActivity,
        molecularFormula = model.molecularFormula?.value,
        _molecularFormula = model.molecularFormula?.toElement(),
        molecularFormulaByMoiety = model.molecularFormulaByMoiety?.value,
        _molecularFormulaByMoiety = model.molecularFormulaByMoiety?.toElement(),
        isotope = model.isotope.takeIf { it.isNotEmpty() },
        molecularWeight = model.molecularWeight,
        source = model.source.takeIf { it.isNotEmpty() },
        representation = model.representation.takeIf { it.isNotEmpty() },
      )
  }
}
