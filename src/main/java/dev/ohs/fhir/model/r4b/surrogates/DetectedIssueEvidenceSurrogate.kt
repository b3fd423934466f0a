/*
 * Converts a DetectedIssue.Evidence to and from a serializable surrogate in which every empty list
 * is stored as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DetectedIssue
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class DetectedIssueEvidenceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: List<CodeableConcept>? = null,
  var detail: List<Reference>? = null
) {
  /**
   * Each null list becomes an empty list, while id is copied unchanged, so a null id stays null.
   */
  public fun toModel(): DetectedIssue.Evidence =  DetectedIssue.Evidence(
    id = this.id,
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    code = this.code.orEmpty(),
    detail = this.detail.orEmpty()
  )

  public companion object {
    // Reverses toModel: an empty list maps to null, for example code = [] gives code = null, so
    // lists that were null come back as null.
    public fun fromModel(model: DetectedIssue.Evidence): DetectedIssueEvidenceSurrogate =
        DetectedIssueEvidenceSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code.ifEmpty { null },
      detail = model.detail.ifEmpty { null }
    )
  }
}
