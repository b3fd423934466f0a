/*
 * Converts a SubstancePolymer.Repeat to and from a flat serializable form in which empty lists are
 * stored as null. The average molecular formula travels as two fields: its plain text value and
 * its element data under the underscore-prefixed name. fromModel flattens the model, and toModel
 * rebuilds it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstancePolymer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstancePolymerRepeatSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var averageMolecularFormula: String? = null,
  var _averageMolecularFormula: Element? = null,
  var repeatUnitAmountType: CodeableConcept? = null,
  var repeatUnit: List<SubstancePolymer.Repeat.RepeatUnit>? = null,
) {
  /**
   * Null lists come back as empty lists, and the formula's text and element data are joined again
   * through String.of.
   */
  fun toModel(): SubstancePolymer.Repeat {
    return SubstancePolymer.Repeat(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      averageMolecularFormula =
        dev.ohs.fhir.model.r5.String.of(
          value = averageMolecularFormula,
          element = _averageMolecularFormula,
        ),
      repeatUnitAmountType = repeatUnitAmountType,
      repeatUnit = repeatUnit.orEmpty(),
    )
  }

  companion object {
    /**
     * Empty lists become null, so a round trip returns empty lists rather than null; an absent
     * formula leaves both formula fields null.
     */
    fun fromModel(model: SubstancePolymer.Repeat): SubstancePolymerRepeatSurrogate {
      return SubstancePolymerRepeatSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        averageMolecularFormula = model.averageMolecularFormula?.value,
        _averageMolecularFormula = model.averageMolecularFormula?.toElement(),
        repeatUnitAmountType = model.repeatUnitAmountType,
        repeatUnit = model.repeatUnit.ifEmpty { null },
      )
    }
  }
}
