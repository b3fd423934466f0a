/*
 * Encodes the version algorithm choice, a string or a Coding, as the FHIR JSON choice fields
 * versionAlgorithmString and versionAlgorithmCoding. A _versionAlgorithmString Element carries the
 * extra data for the string form. fromModel fills only the fields for the variant the model holds.
 * toModel joins the string halves with String.of and lets VersionAlgorithm.from choose the
 * variant.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.StructureDefinition
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * If VersionAlgorithm.from returns null, the !! raises a NullPointerException.
   */
  fun toModel(): StructureDefinition.VersionAlgorithm =
    StructureDefinition.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!

  companion object {
    fun fromModel(model: StructureDefinition.VersionAlgorithm): StructureDefinitionVersionAlgorithmSurrogate =
      StructureDefinitionVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString = model.asString()?.value?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value,
      )
  }
}
