/*
 * Converts a contract term offer party between its serialized form and the model, where the
 * surrogate keeps each list nullable while the model uses plain lists; toModel and fromModel
 * translate between the two.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Role has no default, so decoding input that lacks it fails, while every other field may be
 * absent.
 */
@Serializable
internal data class ContractTermOfferPartySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var reference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var role: CodeableConcept,
) {

  /**
   * Null lists become empty lists; id and role pass through unchanged.
   */
  fun toModel(): Contract.Term.Offer.Party {
    return Contract.Term.Offer.Party(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      reference = reference ?: listOf(),
      role = role,
    )
  }

  companion object {
    /**
     * Empty lists become null, so toModel on the result gives empty lists again.
     */
    fun fromModel(model: Contract.Term.Offer.Party): ContractTermOfferPartySurrogate {
      return ContractTermOfferPartySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        reference = model.reference.ifEmpty { null },
        role = model.role,
      )
    }
  }
}
