/*
 * Converts a polymer repeat unit's degree of polymerisation between its model class and a
 * serializable record. The average, low and high counts each travel as a plain Int plus an
 * underscore Element, and toModel joins each pair into an Integer primitive. type passes through
 * as a CodeableConcept.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each count field is followed by its Element companion; both default to null, so a decoded input
 * may carry either, both or neither.
 */
@Serializable
internal data class SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var average: Int? = null,
  var _average: Element? = null,
  var low: Int? = null,
  var _low: Element? = null,
  var high: Int? = null,
  var _high: Element? = null,
) {
  /**
   * Integer.of receives each count with its own Element, and extension lists become empty lists
   * when the record holds null.
   */
  fun toModel(): SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation =
    SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      average = Integer.of(average, _average),
      low = Integer.of(low, _low),
      high = Integer.of(high, _high),
    )

  companion object {
    // Each nullable Integer in the model yields two fields, so an absent count leaves both its
    // value and its Element null.
    fun fromModel(model: SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation): SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate =
      SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        average = model.average?.value,
        _average = model.average?.toElement(),
        low = model.low?.value,
        _low = model.low?.toElement(),
        high = model.high?.value,
        _high = model.high?.toElement(),
      )
  }
}
