/*
 * Maps a contract term offer party between its model and a form that kotlinx.serialization can
 * encode. An empty model list is stored as null here, and a null list read back becomes an empty
 * list, so both directions give the same model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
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
   * Null lists become empty lists, so the model never holds null collections.
   */
  fun toModel() =
      Contract.Term.Offer.Party(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          reference = reference.orEmpty(),
          role = role,
      )

  companion object {
    // Empty lists become null, so the encoder can leave those fields out.
    fun fromModel(model: Contract.Term.Offer.Party) =
        ContractTermOfferPartySurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            reference = model.reference.ifEmpty { null },
            role = model.role,
        )
  }
}
