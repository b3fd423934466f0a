/*
 * Converts between the DetectedIssue.Evidence model and a serializable surrogate whose list fields
 * are nullable. toModel turns null lists into empty ones, and fromModel turns empty lists back
 * into null, so the two forms round-trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DetectedIssue
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element is encoded with the named custom serializer for its type.
 */
@Serializable
internal data class DetectedIssueEvidenceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var detail: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Any null list becomes an empty list, while id stays as it is, null included.
   */
  fun toModel(): DetectedIssue.Evidence =
    DetectedIssue.Evidence(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code.orEmpty(),
      detail = detail.orEmpty(),
    )

  companion object {
    // An empty list gives null, so a model with no entries gives a surrogate whose list fields are
    // all null.
    fun fromModel(model: DetectedIssue.Evidence) = model.run {
      DetectedIssueEvidenceSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        code = code.ifEmpty { null },
        detail = detail.ifEmpty { null },
      )
    }
  }
}
