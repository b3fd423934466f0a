/*
 * Converts Claim.Related to and from a serializable record. claim, relationship and reference are
 * copied unchanged in both directions; only the extension lists change form, from empty to null
 * and back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ClaimRelatedSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var claim: Reference? = null,
  var relationship: CodeableConcept? = null,
  var reference: Identifier? = null,
) {
  /**
   * No member is forced, so every field may be null and toModel still succeeds; a surrogate with
   * only extensions set still yields a Related.
   */
  fun toModel(): Claim.Related = Claim.Related(
    id = this@ClaimRelatedSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    claim = claim,
    relationship = relationship,
    reference = reference,
  )

  companion object {
    fun fromModel(model: Claim.Related): ClaimRelatedSurrogate = ClaimRelatedSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      claim = model.claim,
      relationship = model.relationship,
      reference = model.reference,
    )
  }
}
