/*
 * Converts between Claim.Related and a serializable mirror of it whose extension lists may be
 * null, so that empty lists and absent lists are treated alike.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits any field still decodes.
 */
@Serializable
internal data class ClaimRelatedSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  /** Reference to the related claim */
  var claim: Reference? = null,
  /** How the reference claim is related */
  var relationship: CodeableConcept? = null,
  /** File or case reference */
  var reference: Identifier? = null,
) {
  /**
   * Null extension lists become empty lists; the other fields are copied as they are.
   */
  fun toModel(): Claim.Related =
    Claim.Related(
      id = id,
      `extension` = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      claim = claim,
      relationship = relationship,
      reference = reference,
    )

  companion object {
    // Empty extension lists become null, the reverse of toModel, so converting back yields empty
    // lists again.
    fun fromModel(model: Claim.Related): ClaimRelatedSurrogate =
      ClaimRelatedSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        claim = model.claim,
        relationship = model.relationship,
        reference = model.reference,
      )
  }
}
