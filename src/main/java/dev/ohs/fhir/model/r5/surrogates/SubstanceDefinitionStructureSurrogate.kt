/*
 * Converts a SubstanceDefinition structure between the domain model and a flat serializable form
 * shaped like FHIR JSON. In that form each primitive string is split into a plain text field and a
 * companion Element field whose name starts with an underscore. toModel and fromModel reshape
 * lists and primitives in opposite directions, so a round trip yields equal data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.String
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionMolecularWeightSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionStructureRepresentationSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceDefinitionStructureSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var stereochemistry: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var opticalActivity: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var molecularFormula: kotlin.String? = null,
  var _molecularFormula: Element? = null,
  var molecularFormulaByMoiety: kotlin.String? = null,
  var _molecularFormulaByMoiety: Element? = null,
  var molecularWeight:
    @Serializable(with = SubstanceDefinitionMolecularWeightSerializer::class)
    SubstanceDefinition.MolecularWeight? = null,
  var technique: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var sourceDocument: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var representation:
    List<
      @Serializable(with = SubstanceDefinitionStructureRepresentationSerializer::class)
      SubstanceDefinition.Structure.Representation
    >? = null,
) {
  /**
   * A null list becomes an empty list, so the model never holds null collections. Each formula's
   * text is paired with its underscore Element through String.of to rebuild one model primitive.
   */
  fun toModel(): SubstanceDefinition.Structure = SubstanceDefinition.Structure(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    stereochemistry = stereochemistry,
    opticalActivity = opticalActivity,
    molecularFormula = String.of(molecularFormula, _molecularFormula),
    molecularFormulaByMoiety = String.of(molecularFormulaByMoiety, _molecularFormulaByMoiety),
    molecularWeight = molecularWeight,
    technique = technique ?: emptyList(),
    sourceDocument = sourceDocument ?: emptyList(),
    representation = representation ?: emptyList(),
  )

  companion object {
    // Empty model lists map to null, so an empty list and an absent one look the same here, which
    // mirrors toModel. A present string splits its value into the plain field and the rest into
    // the underscore field via toElement(). A null string leaves both fields null.
    fun fromModel(model: SubstanceDefinition.Structure) = SubstanceDefinitionStructureSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      stereochemistry = model.stereochemistry,
      opticalActivity = model.opticalActivity,
      molecularFormula = model.molecularFormula?.value,
      _molecularFormula = model.molecularFormula?.toElement(),
      molecularFormulaByMoiety = model.molecularFormulaByMoiety?.value,
      _molecularFormulaByMoiety = model.molecularFormulaByMoiety?.toElement(),
      molecularWeight = model.molecularWeight,
      technique = model.technique.ifEmpty { null },
      sourceDocument = model.sourceDocument.ifEmpty { null },
      representation = model.representation.ifEmpty { null },
    )
  }
}
