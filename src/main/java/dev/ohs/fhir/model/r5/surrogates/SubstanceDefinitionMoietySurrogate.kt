package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.SubstanceDefinition
import kotlinx.serialization.Serializable

/**
 * Moiety, for structural modifications.
 *
 * @property id A unique identifier for the element within a resource.
 * @property modifierExtension May be used to represent additional information that is not part of
 * the basic definition of the element that modifies the meaning of the element that contains it.
 * @property extension May be used to represent additional information that is not part of the basic
 * definition of the element.
 * @property role Role that the moiety is playing.
 * @property identifier Identifier by which this moiety substance is known.
 * @property name Textual name for this moiety substance.
 * @property stereochemistry Stereochemistry type.
 * @property opticalActivity Optical activity type.
 * @property molecularFormula Molecular formula for this moiety of this substance.
 * @property amount Quantitative value for this moiety.
 * @property measurementType The measurement type of the quantitative value.
 */
@Serializable
internal data class SubstanceDefinitionMoietySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var role: CodeableConcept? = null,
  var identifier: Identifier? = null,
  var name: String? = null,
  var _name: Element? = null,
  var stereochemistry: CodeableConcept? = null,
  var opticalActivity: CodeableConcept? = null,
  var molecularFormula: String? = null,
  var _molecularFormula: Element? = null,
  var amount: SubstanceDefinition.Moiety.Amount? = null,
  var measurementType: CodeableConcept? = null,
) {
  /**
   * Rebuilds the model by joining each primitive's value with its underscore-prefixed Element.
   * This follows the FHIR JSON split of a primitive into a value and a separate id/extension
   * holder. Null extension lists become empty lists.
   */
  fun toModel(): SubstanceDefinition.Moiety {
    return SubstanceDefinition.Moiety(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      role = role,
      identifier = identifier,
      name =
        dev.ohs.fhir.model.r5.String.of(
          name,
          _name,
        ),
      stereochemistry = stereochemistry,
      opticalActivity = opticalActivity,
      molecularFormula =
        dev.ohs.fhir.model.r5.String.of(
          molecularFormula,
          _molecularFormula,
        ),
      amount = amount,
      measurementType = measurementType,
    )
  }

  companion object {
    /**
     * Does the reverse of toModel. name and molecularFormula are each split into a value and an
     * Element, and a null model field leaves both halves null.
     */
    fun fromModel(model: SubstanceDefinition.Moiety): SubstanceDefinitionMoietySurrogate {
      // Empty extension lists become null here, and toModel turns null back into an empty list. An
      // empty list and an absent one therefore give the same surrogate and the same rebuilt model.
      return SubstanceDefinitionMoietySurrogate(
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
        measurementType = model.measurementType,
      )
    }
  }
}
