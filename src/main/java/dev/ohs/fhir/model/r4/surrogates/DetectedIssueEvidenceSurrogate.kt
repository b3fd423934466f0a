/*
 * Converts DetectedIssue.Evidence to and from a serializable surrogate that holds only an id and
 * four lists. fromModel stores each empty list as null, and toModel turns each null list back into
 * an empty one, so a round trip keeps the same id and list contents.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DetectedIssue
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty JSON object decodes to a surrogate whose toModel gives
 * an Evidence with no id and four empty lists.
 */
@Serializable
internal data class DetectedIssueEvidenceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var detail: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  fun toModel(): DetectedIssue.Evidence =
    DetectedIssue.Evidence(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code.orEmpty(),
      detail = detail.orEmpty(),
    )

  companion object {
    fun fromModel(model: DetectedIssue.Evidence): DetectedIssueEvidenceSurrogate =
      DetectedIssueEvidenceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.takeIf { it.isNotEmpty() },
        detail = model.detail.takeIf { it.isNotEmpty() },
      )
  }
}
