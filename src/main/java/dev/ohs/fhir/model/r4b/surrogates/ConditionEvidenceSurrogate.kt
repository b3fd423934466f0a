/*
 * Converts a condition evidence entry between its serializable surrogate, whose lists may be null,
 * and the model, whose lists are not null. A null list and an empty list both become an empty
 * model list, so a round trip keeps the content but not that difference.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Condition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class ConditionEvidenceSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var code: List<CodeableConcept>? = null,
    var detail: List<Reference>? = null,
) {
  /**
   * Each null list becomes an empty list, and id passes through even when null.
   */
  public fun toModel(): Condition.Evidence =
      Condition.Evidence(
          id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          code = code ?: listOf(),
          detail = detail ?: listOf(),
      )

  public companion object {
    public fun fromModel(model: Condition.Evidence): ConditionEvidenceSurrogate {
      with(model) {
        // Each empty list becomes null, so evidence with no codes gets code = null.
        return ConditionEvidenceSurrogate(
            id,
            if (extension.isEmpty()) null else extension,
            if (modifierExtension.isEmpty()) null else modifierExtension,
            if (code.isEmpty()) null else code,
            if (detail.isEmpty()) null else detail,
        )
      }
    }
  }
}
