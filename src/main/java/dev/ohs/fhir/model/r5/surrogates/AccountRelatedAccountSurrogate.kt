/*
 * Converts between Account.RelatedAccount and a kotlinx-serializable mirror, so an absent
 * extension list and an empty one decode to the same model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class AccountRelatedAccountSurrogate(
	var id: String? = null,
	var extension: List<Extension>? = null,
	var modifierExtension: List<Extension>? = null,
	var relationship: CodeableConcept? = null,
	var account: Reference,
) {
	/**
	 * Null extension lists become empty lists; account has no default, so input lacking it fails
	 * to decode.
	 */
	fun toModel(): Account.RelatedAccount {
		return Account.RelatedAccount(
			id = id,
			extension = extension.orEmpty(),
			modifierExtension = modifierExtension.orEmpty(),
			relationship = relationship,
			account = account,
		)
	}
	companion object {
		/**
		 * Empty extension lists become null, the reverse of toModel.
		 */
		fun fromModel(model: Account.RelatedAccount): AccountRelatedAccountSurrogate {
			return AccountRelatedAccountSurrogate(
				id = model.id,
				extension = model.extension.takeIf { it.isNotEmpty() },
				modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
				relationship = model.relationship,
				account = model.account,
			)
		}
	}
}
