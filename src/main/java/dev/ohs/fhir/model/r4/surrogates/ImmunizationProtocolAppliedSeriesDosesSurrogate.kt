/*
 * Maps the SeriesDoses choice to and from a flat serializable form, splitting each variant into a
 * raw value and its Element sibling.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationProtocolAppliedSeriesDosesSurrogate(
  var seriesDosesPositiveInt: Int? = null,
  var _seriesDosesPositiveInt: Element? = null,
  var seriesDosesString: String? = null,
  var _seriesDosesString: Element? = null,
) {
  /**
   * Both variants go to from, and the !! throws if it returns null.
   */
  fun toModel(): Immunization.ProtocolApplied.SeriesDoses =
    Immunization.ProtocolApplied.SeriesDoses.from(
      PositiveInt.of(seriesDosesPositiveInt, _seriesDosesPositiveInt),
      dev.ohs.fhir.model.r4.String.of(seriesDosesString, _seriesDosesString),
    )!!

  companion object {
    /**
     * Where asPositiveInt or asString returns null, both fields of that pair stay null.
     */
    fun fromModel(model: Immunization.ProtocolApplied.SeriesDoses) =
      ImmunizationProtocolAppliedSeriesDosesSurrogate(
        model.asPositiveInt()?.value?.value,
        model.asPositiveInt()?.value?.toElement(),
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
      )
  }
}
