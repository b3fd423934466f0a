/*
 * Converts a SubstancePolymer.Repeat model to and from a flat serializable form, where each
 * primitive is split into a raw value field and an underscore-prefixed Element field. toModel
 * rebuilds the model from the decoded surrogate, and fromModel builds the surrogate that gets
 * encoded. The two directions mirror each other, so lists and primitive pairs round-trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatRepeatUnitSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the input decode without error.
 */
@Serializable
internal data class SubstancePolymerRepeatSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var numberOfUnits: Int? = null,
  var _numberOfUnits: Element? = null,
  var averageMolecularFormula: String? = null,
  var _averageMolecularFormula: Element? = null,
  var repeatUnitAmountType: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var repeatUnit: List<@Serializable(with = SubstancePolymerRepeatRepeatUnitSerializer::class) SubstancePolymer.Repeat.RepeatUnit>? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null collections. Each value/Element
   * pair is merged back into one primitive through Integer.of or String.of; for example,
   * numberOfUnits 3 with no _numberOfUnits is passed as of(3, null).
   */
  fun toModel(): SubstancePolymer.Repeat {
    return SubstancePolymer.Repeat(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      numberOfUnits =
        dev.ohs.fhir.model.r4.Integer.of(
          this.numberOfUnits,
          this._numberOfUnits,
        ),
      averageMolecularFormula =
        dev.ohs.fhir.model.r4.String.of(
          this.averageMolecularFormula,
          this._averageMolecularFormula,
        ),
      repeatUnitAmountType = this.repeatUnitAmountType,
      repeatUnit = this.repeatUnit.orEmpty(),
    )
  }

  companion object {
    /**
     * Empty lists become null, so the round trip empty to null to empty is preserved. A null
     * primitive makes both its value and its Element field null through the safe calls.
     */
    fun fromModel(model: SubstancePolymer.Repeat): SubstancePolymerRepeatSurrogate {
      return SubstancePolymerRepeatSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        numberOfUnits = model.numberOfUnits?.value,
        _numberOfUnits = model.numberOfUnits?.toElement(),
        averageMolecularFormula = model.averageMolecularFormula?.value,
        _averageMolecularFormula = model.averageMolecularFormula?.toElement(),
        repeatUnitAmountType = model.repeatUnitAmountType,
        repeatUnit = model.repeatUnit.ifEmpty { null },
      )
    }
  }
}
