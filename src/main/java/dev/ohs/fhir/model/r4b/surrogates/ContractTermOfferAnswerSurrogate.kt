/*
 * Converts a contract term offer answer between its model and a serializable form, storing empty
 * extension lists as null in that form.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ContractTermOfferAnswerValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The value field has no default, so decoding fails when it is absent.
 */
@Serializable
data class ContractTermOfferAnswerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractTermOfferAnswerValueSerializer::class)
  var value: Contract.Term.Offer.Answer.Value,
) {

  /**
   * Null extension lists become empty lists, so the model never holds null extensions.
   */
  fun toModel(): Contract.Term.Offer.Answer {
    return Contract.Term.Offer.Answer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      value = value,
    )
  }

  companion object {
    /**
     * Empty lists become null, so empty and null lists end up the same after a round trip; id and
     * value pass through unchanged.
     */
    fun fromModel(model: Contract.Term.Offer.Answer): ContractTermOfferAnswerSurrogate {
      return ContractTermOfferAnswerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        value = model.value,
      )
    }
  }
}
