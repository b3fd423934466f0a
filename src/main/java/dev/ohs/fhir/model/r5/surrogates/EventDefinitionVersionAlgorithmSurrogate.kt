/*
 * Converts the EventDefinition.VersionAlgorithm choice type to and from a flat serializable form.
 * The string alternative is stored as a raw value plus a separate Element, and toModel joins them
 * again through String.of before calling VersionAlgorithm.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EventDefinition
import kotlinx.serialization.Serializable

@Serializable
data class EventDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  var versionAlgorithmCoding: Coding? = null,
) {
  fun toModel(): EventDefinition.VersionAlgorithm {
    // The !! throws a NullPointerException whenever from returns null.
    return EventDefinition.VersionAlgorithm.from(
      versionAlgorithmString =
        dev.ohs.fhir.model.r5.String.of(
          value = versionAlgorithmString,
          element = _versionAlgorithmString,
        ),
      versionAlgorithmCoding = versionAlgorithmCoding,
    )!!
  }

  companion object {
    fun fromModel(model: EventDefinition.VersionAlgorithm): EventDefinitionVersionAlgorithmSurrogate {
      return EventDefinitionVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString = model.asString()?.value?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value,
      )
    }
  }
}
