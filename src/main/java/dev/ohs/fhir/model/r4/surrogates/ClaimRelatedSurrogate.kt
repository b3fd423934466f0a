/*
 * Maps Claim.Related to and from a serializable shape. The claim reference, relationship and
 * identifier are copied as they are. Only the two extension lists change form: empty lists become
 * null on the way out and empty again on the way in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so an empty object decodes to a surrogate with all fields
 * null.
 */
@Serializable
internal data class ClaimRelatedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var claim: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var relationship: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class)
  var reference: Identifier? = null,
) {
  /**
   * Null extension lists become empty; every other field passes through unchanged.
   */
  fun toModel(): Claim.Related =
    Claim.Related(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      claim = claim,
      relationship = relationship,
      reference = reference,
    )

  companion object {
    // Empty extension lists become null. After encoding and decoding, toModel's orEmpty still
    // yields empty lists, so the model compares equal after the round trip.
    fun fromModel(model: Claim.Related): ClaimRelatedSurrogate =
      ClaimRelatedSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        claim = model.claim,
        relationship = model.relationship,
        reference = model.reference,
      )
  }
}
