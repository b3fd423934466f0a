package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ChargeItemDefinition
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element

import kotlinx.serialization.Serializable

/**
 * Flattens the version-algorithm choice into one nullable field per alternative, with
 * _versionAlgorithmString carrying the string's element data beside its raw value.
 */
@Serializable
internal data class ChargeItemDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? =null,
  var versionAlgorithmCoding: Coding? = null,
) {

  fun toModel(): ChargeItemDefinition.VersionAlgorithm {
    // The !! means any null result from from throws NullPointerException here rather than
    // returning an empty choice.
    return ChargeItemDefinition.VersionAlgorithm.from(
      stringValue = dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      codingValue = versionAlgorithmCoding,
    )!!
  }

  companion object {
    fun fromModel(model: ChargeItemDefinition.VersionAlgorithm): ChargeItemDefinitionVersionAlgorithmSurrogate {
      // The string fields are filled only when asString returns non-null, and the coding field
      // only when asCoding does.
      return ChargeItemDefinitionVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString = model.asString()?.value?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value,
      )
    }
  }
}
