/*
 * Converts a SearchParameter's versionAlgorithm choice to and from a flat serializable shape: a
 * string value with its companion Element, plus a Coding. fromModel splits the model into these
 * fields, and toModel joins them back together.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SearchParameterVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class)
  var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * The string value and its Element are combined into one String before the call to from; the !!
   * throws a NullPointerException if from returns null.
   */
  fun toModel(): dev.ohs.fhir.model.r5.SearchParameter.VersionAlgorithm =
    dev.ohs.fhir.model.r5.SearchParameter.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(
        value = versionAlgorithmString,
        element = _versionAlgorithmString,
      ),
      versionAlgorithmCoding,
    )!!


companion object {
  /**
   * A field stays null whenever asString() or asCoding() returns null.
   */
  fun fromModel(model: dev.ohs.fhir.model.r5.SearchParameter.VersionAlgorithm) =
    SearchParameterVersionAlgorithmSurrogate(
      versionAlgorithmString = model.asString()?.value?.value,
      _versionAlgorithmString = model.asString()?.value?.toElement(),
      versionAlgorithmCoding = model.asCoding()?.value,
    )
}
}
