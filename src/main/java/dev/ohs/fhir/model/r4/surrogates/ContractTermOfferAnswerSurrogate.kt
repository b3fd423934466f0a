/*
 * Converts a contract term offer answer between its model type and a serializable form. toModel
 * reads absent extension lists as empty and fromModel writes empty ones as null, while id and the
 * value pass straight through.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferAnswerValueSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * value is non-nullable with no default, so input without it fails to decode, and every answer
 * built by toModel carries a value.
 */
@Serializable
internal data class ContractTermOfferAnswerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractTermOfferAnswerValueSerializer::class)
  var `value`: Contract.Term.Offer.Answer.Value,
) {
  fun toModel(): Contract.Term.Offer.Answer =
    Contract.Term.Offer.Answer(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      `value` = `value`,
    )

  companion object {
    fun fromModel(model: Contract.Term.Offer.Answer): ContractTermOfferAnswerSurrogate =
      ContractTermOfferAnswerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        `value` = model.`value`,
      )
  }
}
