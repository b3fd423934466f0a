/*
 * Converts the dose choice value of an Immunization protocol's series to and from a flat
 * serializable form, storing each alternative (positive integer or string) as a primitive value
 * plus a separate Element field. fromModel fills the pair for whichever alternative the model
 * holds, and toModel rebuilds both wrapped values for SeriesDoses.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationProtocolAppliedSeriesDosesSurrogate(
  /** [Immunization.protocolApplied.series.doses.positiveInt] */
  var seriesDosesPositiveInt: Int? = null,
  var _seriesDosesPositiveInt: Element? = null,
  /** [Immunization.protocolApplied.series.doses.string] */
  var seriesDosesString: String? = null,
  var _seriesDosesString: Element? = null,
) {

  /**
   * The !! throws NullPointerException whenever from returns null.
   */
  fun toModel(): Immunization.ProtocolApplied.SeriesDoses =
    Immunization.ProtocolApplied.SeriesDoses.from(
      PositiveInt.of(seriesDosesPositiveInt, _seriesDosesPositiveInt),
      dev.ohs.fhir.model.r4b.String.of(seriesDosesString, _seriesDosesString))!!

  companion object {
    /**
     * For a string model, asPositiveInt yields null, so both positive-int fields stay null, and
     * the reverse holds for a positive-int model.
     */
    fun fromModel(model: Immunization.ProtocolApplied.SeriesDoses) =
      ImmunizationProtocolAppliedSeriesDosesSurrogate(
        seriesDosesPositiveInt = model.asPositiveInt()?.value?.value,
        _seriesDosesPositiveInt = model.asPositiveInt()?.value?.toElement(),
        seriesDosesString = model.asString()?.value?.value,
        _seriesDosesString = model.asString()?.value?.toElement(),
      )
  }
}
