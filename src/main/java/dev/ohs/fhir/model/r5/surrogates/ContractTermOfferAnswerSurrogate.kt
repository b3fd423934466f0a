/*
 * Maps a Contract.Term.Offer.Answer to and from a serializable form: toModel turns absent
 * extension lists into empty ones, fromModel turns empty lists back into null to match the field
 * defaults, and value goes through its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferAnswerValueSerializer
import kotlinx.serialization.Serializable

/**
 * value has no default, so decoding fails when it is missing.
 */
@Serializable
internal data class ContractTermOfferAnswerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = ContractTermOfferAnswerValueSerializer::class) var value: Contract.Term.Offer.Answer.Value,
) {

  /**
   * A missing extension becomes emptyList(), so the model never holds null lists.
   */
  fun toModel(): Contract.Term.Offer.Answer =
    Contract.Term.Offer.Answer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      value = value,
    )

  companion object {
    // An empty list becomes null, so a round trip through toModel still yields an empty list.
    fun fromModel(model: Contract.Term.Offer.Answer): ContractTermOfferAnswerSurrogate =
      ContractTermOfferAnswerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value,
      )
  }
}
