/*
 * Maps the ValueSet.VersionAlgorithm choice to a flat serializable form with one field per
 * alternative, plus the string's element data in the underscore field; toModel rebuilds the choice
 * and fromModel splits it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ValueSetVersionAlgorithmSurrogate(
  public var versionAlgorithmString: String? = null,
  public var _versionAlgorithmString: Element? = null,
  public var versionAlgorithmCoding: @Serializable(with = CodingSerializer::class) Coding? = null,
) {
  /**
   * String.of joins the value and its element data before from picks the alternative; the !! makes
   * a null result throw instead of returning null.
   */
  public fun toModel(): ValueSet.VersionAlgorithm =
    ValueSet.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!

  public companion object {
    public fun fromModel(model: ValueSet.VersionAlgorithm): ValueSetVersionAlgorithmSurrogate =
      with(model) {
        // Both string fields come from this one nullable result, so a null result leaves both
        // null.
        val versionAlgorithmString = this.asString()
        ValueSetVersionAlgorithmSurrogate(
          versionAlgorithmString = versionAlgorithmString?.value?.value,
          _versionAlgorithmString = versionAlgorithmString?.value?.toElement(),
          versionAlgorithmCoding = asCoding()?.value,
        )
      }
  }
}
