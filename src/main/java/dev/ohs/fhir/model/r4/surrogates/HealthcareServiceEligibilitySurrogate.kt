/*
 * Converts a healthcare service eligibility entry between the model type and a serializable form
 * that stores the comment's value and its element data in separate comment and _comment fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.Markdown
import kotlinx.serialization.Serializable

@Serializable
internal data class HealthcareServiceEligibilitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, and Markdown.of joins the two comment fields back
   * together.
   */
  fun toModel(): HealthcareService.Eligibility =
    HealthcareService.Eligibility(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      code = this.code,
      comment = Markdown.of(value = this.comment, element = this._comment),
    )

  internal companion object {
    // Empty extension lists become null, the reverse of toModel. A missing comment leaves both
    // comment and _comment null.
    fun fromModel(model: HealthcareService.Eligibility): HealthcareServiceEligibilitySurrogate =
      HealthcareServiceEligibilitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
