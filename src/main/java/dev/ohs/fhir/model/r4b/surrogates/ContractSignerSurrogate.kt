/*
 * Converts Contract.Signer to and from a data class that kotlinx.serialization can handle, with
 * the listed custom serializers used for nested types. fromModel collapses the list fields and
 * toModel expands them back, so a round trip keeps list contents, but an absent list and an empty
 * one both end up as an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Contract.Signer]; empty lists are stored as `null`.
 */
@Serializable
internal data class ContractSignerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodingSerializer::class)
  var type: Coding,
  @Serializable(with = ReferenceSerializer::class)
  var party: Reference,
  var signature: List<@Serializable(with = SignatureSerializer::class) Signature>? = null,
) {
  /**
   * Each null list becomes an empty list, because the model's list fields are non-nullable
   * (fromModel reads them without null checks); type and party are required and pass through
   * unchanged.
   */
  fun toModel(): Contract.Signer =
    Contract.Signer(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      type,
      party,
      signature ?: listOf(),
    )

  companion object {
    fun fromModel(model: Contract.Signer): ContractSignerSurrogate =
      with(model) {
        // Arguments are positional, so their order must match the constructor: id, extension,
        // modifierExtension, type, party, signature.
        ContractSignerSurrogate(
          id,
          extension.ifEmpty { null },
          modifierExtension.ifEmpty { null },
          type,
          party,
          signature.ifEmpty { null },
        )
      }
  }
}
