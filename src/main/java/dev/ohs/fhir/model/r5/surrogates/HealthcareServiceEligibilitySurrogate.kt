/*
 * Converts a HealthcareService eligibility entry to and from a flat serializable form that carries
 * the markdown comment as a primitive `comment` string plus a sibling `_comment` element, the FHIR
 * JSON layout for primitive extensions and ids. toModel rebuilds the model entry and fromModel
 * flattens one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.HealthcareService
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class HealthcareServiceEligibilitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * Absent extension lists become empty lists, and Markdown.of gets both the comment text and its
   * `_comment` element to rebuild one value.
   */
  fun toModel(): HealthcareService.Eligibility {
    return HealthcareService.Eligibility(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      code = this.code,
      comment = Markdown.of(this.comment, this._comment),
    )
  }

  companion object {
    /**
     * Empty lists become null, the reverse of orEmpty in toModel, so an empty list comes back
     * empty after a round trip.
     */
    fun fromModel(model: HealthcareService.Eligibility): HealthcareServiceEligibilitySurrogate {
      return HealthcareServiceEligibilitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
    }
  }
}
