/*
 * Converts Claim.Payee to and from a serializable record, storing empty extension lists as null
 * and restoring them as empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ClaimPayeeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var party: Reference? = null,
) {
  /**
   * type is required and throws NullPointerException through !! when null, while party may stay
   * null. Because the field defaults to null, input without type fails only at this conversion,
   * not during deserialization.
   */
  fun toModel(): Claim.Payee = Claim.Payee(
    id = this@ClaimPayeeSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type!!,
    party = party,
  )

  companion object {
    fun fromModel(model: Claim.Payee): ClaimPayeeSurrogate = ClaimPayeeSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      party = model.party,
    )
  }
}
