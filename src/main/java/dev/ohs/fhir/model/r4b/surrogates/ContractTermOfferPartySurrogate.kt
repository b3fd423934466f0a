/*
 * Converts a party of a contract term offer between the model and a serializable surrogate,
 * carrying its reference list and its role.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ContractTermOfferPartySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var reference: List<Reference>? = null,
  var role: CodeableConcept? = null,
) {
  /**
   * role must be set: !! throws NullPointerException otherwise. An absent reference list becomes
   * empty.
   */
  fun toModel(): Contract.Term.Offer.Party = Contract.Term.Offer.Party(
    id = this@ContractTermOfferPartySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    reference = reference.orEmpty(),
    role = role!!,
  )

  companion object {
    // An empty reference list is stored as null, the counterpart of orEmpty() in toModel.
    fun fromModel(model: Contract.Term.Offer.Party): ContractTermOfferPartySurrogate = ContractTermOfferPartySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      reference = model.reference.ifEmpty { null },
      role = model.role,
    )
  }
}
