/*
 * Converts a SubstanceDefinition.Structure to and from a flat form that kotlinx.serialization can
 * encode, with per-field serializers for the nested FHIR types. A call to toModel turns null lists
 * into empty ones and rejoins each string value with its underscore-prefixed Element. A call to
 * fromModel reverses this: it splits each string into those two fields and stores empty lists as
 * null. No state is shared between the two directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionMolecularWeightSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionStructureRepresentationSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore-prefixed field holds the Element (id and extensions) for the primitive of the
 * same name, kept as a separate property in the way FHIR JSON does.
 */
@Serializable
data class SubstanceDefinitionStructureSurrogate(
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
  @Serializable(with = SubstanceDefinitionMolecularWeightSerializer::class)
  var molecularWeight: SubstanceDefinition.MolecularWeight? = null,
  var technique: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var sourceDocument: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var representation:
    List<
      @Serializable(with = SubstanceDefinitionStructureRepresentationSerializer::class)
      SubstanceDefinition.Structure.Representation
    >? =
    null
) {
  /**
   * An empty list in the model becomes null in fromModel and an empty list again here, so a round
   * trip never tells null and empty apart.
   */
  fun toModel(): SubstanceDefinition.Structure {
    // The value and its Element are both passed to String.of, and either may be null when the
    // input lacked it.
    return SubstanceDefinition.Structure(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      stereochemistry = stereochemistry,
      opticalActivity = opticalActivity,
      molecularFormula = dev.ohs.fhir.model.r4b.String.of(molecularFormula, _molecularFormula),
      molecularFormulaByMoiety =
        dev.ohs.fhir.model.r4b.String.of(molecularFormulaByMoiety, _molecularFormulaByMoiety),
      molecularWeight = molecularWeight,
      technique = technique ?: emptyList(),
      sourceDocument = sourceDocument ?: emptyList(),
      representation = representation ?: emptyList()
    )
  }

  companion object {
    /**
     * The model's value and toElement are read only when that string is present, so a missing
     * formula leaves both surrogate fields null. For example, technique = [] is stored as null.
     */
    fun fromModel(model: SubstanceDefinition.Structure): SubstanceDefinitionStructureSurrogate {
      return SubstanceDefinitionStructureSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        stereochemistry = model.stereochemistry,
        opticalActivity = model.opticalActivity,
        molecularFormula = model.molecularFormula?.value,
        _molecularFormula = model.molecularFormula?.toElement(),
        molecularFormulaByMoiety = model.molecularFormulaByMoiety?.value,
        _molecularFormulaByMoiety = model.molecularFormulaByMoiety?.toElement(),
        molecularWeight = model.molecularWeight,
        technique = model.technique.takeIf { it.isNotEmpty() },
        sourceDocument = model.sourceDocument.takeIf { it.isNotEmpty() },
        representation = model.representation.takeIf { it.isNotEmpty() }
      )
    }
  }
}
