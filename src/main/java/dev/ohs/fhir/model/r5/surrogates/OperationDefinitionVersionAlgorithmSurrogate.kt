/*
 * Flattens the OperationDefinition version-algorithm choice into separate nullable string,
 * string-element and Coding fields for kotlinx serialization. fromModel splits a model into these
 * fields, and toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.OperationDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class OperationDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: kotlin.String? = null,
  var _versionAlgorithmString: Element? = null,
  var versionAlgorithmCoding: Coding? = null,
) {

  fun toModel(): OperationDefinition.VersionAlgorithm {
    // Both candidates go to from; if it returns null, the !! throws rather than returning a null
    // model.
    return OperationDefinition.VersionAlgorithm.from(
      versionAlgorithm =
        dev.ohs.fhir.model.r5.String.of(
          value = versionAlgorithmString,
          element = _versionAlgorithmString,
        ),
      versionAlgorithm2 = versionAlgorithmCoding,
    )!!
  }

  companion object {
    /**
     * Safe calls leave a field null whenever its accessor yields null.
     */
    fun fromModel(model: OperationDefinition.VersionAlgorithm) =
      OperationDefinitionVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString = model.asString()?.value?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value,
      )
  }
}
