/*
 * Maps a healthcare service eligibility entry to and from a flat serializable form, with fromModel
 * building the surrogate and toModel rebuilding the model. The markdown comment travels as two
 * fields, its plain value in comment and its element data in _comment.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class HealthcareServiceEligibilitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  public companion object {
    /**
     * Empty extension lists become null here, and orEmpty in toModel turns null back into an empty
     * list, so after a round trip the model always holds an empty list.
     */
    public fun fromModel(model: HealthcareService.Eligibility): HealthcareServiceEligibilitySurrogate {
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

  /**
   * Markdown.of joins comment and _comment back into one value.
   */
  public fun toModel(): HealthcareService.Eligibility {
    return HealthcareService.Eligibility(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      comment = Markdown.of(comment, _comment),
    )
  }
}
