/*
 * Maps an ImplementationGuide.VersionAlgorithm choice to and from a flat serializable form that
 * holds a string value with its companion Element, plus a Coding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  var versionAlgorithmCoding: Coding? = null
) {
  fun toModel(): ImplementationGuide.VersionAlgorithm {
    // The string and its Element are joined into one String before from chooses the variant, and
    // !! throws if from returns null.
    return ImplementationGuide.VersionAlgorithm.from(dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString), versionAlgorithmCoding)!!
  }
  companion object {

    fun fromModel(model: ImplementationGuide.VersionAlgorithm): ImplementationGuideVersionAlgorithmSurrogate {
      // A field stays null wherever its ?. chain meets a null.
      return ImplementationGuideVersionAlgorithmSurrogate(
          model.asString()?.value?.value,
          model.asString()?.value?.toElement(),
          model.asCoding()?.value
      )
    }
  }
}
