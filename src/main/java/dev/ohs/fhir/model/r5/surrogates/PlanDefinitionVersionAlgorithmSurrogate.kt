/*
 * Converts PlanDefinition.VersionAlgorithm, which holds either a string or a Coding, to and from a
 * flat serializable form with one nullable field per option; fromModel fills only the fields that
 * match the model's variant.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  fun toModel(): PlanDefinition.VersionAlgorithm {
    // The string value and its Element part are merged into one String before from picks the
    // variant; !! turns a null result into a NullPointerException.
    return PlanDefinition.VersionAlgorithm.from(
      versionAlgorithmType =
        dev.ohs.fhir.model.r5.String.of(this.versionAlgorithmString, this._versionAlgorithmString),
      versionAlgorithmCoding = this.versionAlgorithmCoding,
    )!!
  }

  companion object {
    /**
     * The string's value and Element are split back into separate fields, so a Coding variant
     * leaves both string fields null.
     */
    fun fromModel(model: PlanDefinition.VersionAlgorithm) =
      PlanDefinitionVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString = model.asString()?.value?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value,
      )
  }
}
