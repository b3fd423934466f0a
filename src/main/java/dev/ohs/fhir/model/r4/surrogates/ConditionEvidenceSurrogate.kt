/*
 * Converts Condition.Evidence to and from a serializable surrogate whose list fields are nullable.
 * fromModel turns each empty list into null, and toModel turns null back into an empty list, so
 * the model never holds null lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ConditionEvidenceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: List<CodeableConcept>? = null,
  var detail: List<Reference>? = null
) {
  /**
   * Through a round trip, a surrogate holding emptyList() for code comes back with code = null,
   * because toModel makes it empty and fromModel then nulls it.
   */
  fun toModel(): Condition.Evidence {
    return Condition.Evidence(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      code = this.code.orEmpty(),
      detail = this.detail.orEmpty()      
    )
  }

  companion object {
    /**
     * id is copied as is, so it is not normalised the way the lists are.
     */
    fun fromModel(model: Condition.Evidence): ConditionEvidenceSurrogate {
      return ConditionEvidenceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.ifEmpty { null },
        detail = model.detail.ifEmpty { null }
      )
    }
  }
}
