/*
 * Holds the module choice of a GuidanceResponse as a uri, a canonical or a CodeableConcept. The
 * two text forms each keep their underscore element, and the class converts them to and from
 * GuidanceResponse.Module.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.GuidanceResponse
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null. moduleUri and moduleCanonical each pair raw text with an
 * element.
 */
@Serializable
internal data class GuidanceResponseModuleSurrogate(
  var moduleUri: String? = null,
  var _moduleUri: Element? = null,
  var moduleCanonical: String? = null,
  var _moduleCanonical: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var moduleCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Uri and Canonical wrappers are built from their text and elements. All three candidates then
   * go to Module.from, and a null result makes !! throw NullPointerException.
   */
  fun toModel(): GuidanceResponse.Module =
    GuidanceResponse.Module.from(
      Uri.of(moduleUri, _moduleUri),
      Canonical.of(moduleCanonical, _moduleCanonical),
      moduleCodeableConcept,
    )!!

  companion object {
    /**
     * Each text property and its element come from the same as-call, and both stay null when that
     * call returns null.
     */
    fun fromModel(model: GuidanceResponse.Module): GuidanceResponseModuleSurrogate =
      GuidanceResponseModuleSurrogate(
        moduleUri = model.asUri()?.value?.value,
        _moduleUri = model.asUri()?.value?.toElement(),
        moduleCanonical = model.asCanonical()?.value?.value,
        _moduleCanonical = model.asCanonical()?.value?.toElement(),
        moduleCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
